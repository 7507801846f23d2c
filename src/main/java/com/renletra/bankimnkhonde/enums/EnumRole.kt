package com.renletra.bankimnkhonde.enums

/**
 * roleName is the display text; TREASURER's text reads "Treasurer".
 */
enum class EnumRole(var roleName: String) {
    CHAIR("Chair"),
    SECRETARY("Secretary"),
    TREASURER("Treasurer"),
    GENERAL_MEMBER("General Member")
}
