package com.fenvanor.omni_patient.data

/**
 * One screen of the config, such as "home" or "measures". Callers match screen ignoring case and
 * read its sections in config order.
 */
data class Screen(
    val screen: String,
    val sections: ArrayList<Section>,
)
