/*
 * Ten diagnostic error categories as enum constants; declaration order fixes each constant's
 * ordinal.
 */
package com.raltetia.core.model.diagnostic;

public enum DiagnosticErrorTypeModel {
    EVENT,
    EXECUTE,
    INIT,
    FONT,
    VALIDATION,
    WEBVIEW,
    URL,
    LINK,
    VIEW,
    ERROR
}
