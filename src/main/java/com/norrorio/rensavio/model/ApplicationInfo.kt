/*
 * Holds one version name, nested in the dream record body and data classes.
 */
package com.norrorio.rensavio.model

data class ApplicationInfo(
    val versionName: String
)
