/*
 * Declares an interface with no members, usable only as a type marker.
 */
package com.bridatia.remote

interface InternetConnectionNotifier
