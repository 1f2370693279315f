/*
 * Converts between a total height in inches and a feet-plus-inches split, and renders that split
 * as words; formatting uses the same divide and remainder helpers that the conversion reverses.
 */
package com.drabelix.spinnerheightpicker

import kotlin.jvm.JvmStatic

object Utils {
    private const val INCHES_PER_FEET = 12
    private const val FOOT = "foot"
    private const val FEET = "feet"
    private const val INCHES = "inches"
    private const val INCH = "inch"
    @JvmStatic
    fun formatHeight(height: Int): String {
        val feet = getFeetFromHeight(height)
        val inches = getInchesFromHeight(height)
        // Singular is used only for exactly 1, and zero takes the plural, so 61 gives "5 feet 1
        // inch" and 60 gives "5 feet 0 inches".
        val feetString = if (feet == 1) {
            FOOT
        } else {
            FEET
        }
        val inchesString = if (inches == 1) {
            INCH
        } else {
            INCHES
        }
        return "$feet $feetString $inches $inchesString"
    }

    /*
    * Convert a feet/inches based height to height in inches
    * */
    @JvmStatic
    fun getHeightInInches(_feet: Int, _inches: Int): Int{
        var feet = _feet
        var inches = _inches
        // Carrying whole feet out of inches leaves the total unchanged: 5 ft 14 in becomes 6 ft 2
        // in, and both give 74.
        if (inches>INCHES_PER_FEET) {
            feet += inches/INCHES_PER_FEET
            inches = inches%INCHES_PER_FEET
        }
        return feet*INCHES_PER_FEET+inches
    }

    @JvmStatic
    fun getFeetFromHeight(height: Int): Int {
        return height/ INCHES_PER_FEET
    }

    @JvmStatic
    fun getInchesFromHeight(height: Int): Int {
        return height%INCHES_PER_FEET
    }
}
