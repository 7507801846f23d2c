package com.renletra.bankimnkhonde.enums

/**
 * roleName is the display text; TREASURER's text reads "Treasury".
 */
enum class EnumRole(var roleName: String) {
    CHAIR("Chair"),
    SECRETARY("Secretary"),
    TREASURER("Treasury"),
    GENERAL_MEMBER("General Member")
}
