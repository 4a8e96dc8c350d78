/*
 * Empty public class with no fields, methods or behavior of its own.
 */
package com.bridatia.claw;

public class DataBindingTriggerClass {}
