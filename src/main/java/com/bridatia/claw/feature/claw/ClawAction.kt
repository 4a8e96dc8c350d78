/*
 * Names the moves and commands a claw game can send.
 */
package com.bridatia.claw.feature.claw

enum class ClawAction {
    Left, Right, Up, Down, Grab, Stop, Reset,
}
