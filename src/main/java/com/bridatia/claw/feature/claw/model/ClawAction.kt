/*
 * Lists the claw commands; GameRepository sends each constant's name as a socket method.
 */
package com.bridatia.claw.feature.claw.model

enum class ClawAction {
    Left,
    Right,
    Up,
    Down,
    Grab,
    Stop,
    Reset
}
