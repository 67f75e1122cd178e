package com.raltetia.core.ui;

/**
 * Three link target kinds as plain constants: Internal, External and Passthrough.
 */
public enum LinkTarget {
    Internal,
    External,
    Passthrough,
}
