package com.raltetia.core.ui;

/**
 * An empty marker interface with no methods, so implementers gain no behaviour.
 */
public interface ResponseOptionProvider {
}
