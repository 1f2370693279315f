/*
 * Wraps the condition list read from a JSON key named conditions.
 */
package com.fenvanor.omni_patient.data

import java.util.ArrayList

data class Conditions(val conditions: ArrayList<Condition>)
