/*
 * Three severity levels; declaration order INFO, WARNING, ERROR fixes their ordinals and compareTo
 * results.
 */
package com.raltetia.core.model.diagnostic;

public enum SeverityModel {
    INFO,
    WARNING,
    ERROR
}
