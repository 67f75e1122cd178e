/*
 * Compiles four patterns once, when the class loads, from the string forms of BindingKind.DATA and
 * BindingKind.STATE; the fields are package-private, so only code in this package reads them.
 */
package com.raltetia.data.impl.repository.mapper;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

/**
 * Patterns for binding keys and for %^...^% placeholders that reference them.
 */
public final class RoktDataBindingImplKt {
    @NotNull
    static final Regex keyRegex;
    @NotNull
    static final Regex dataPrefixRegex;
    @NotNull
    static final Regex stateTokenRegex;
    @NotNull
    static final Regex tokenRegex;

    static {
        // One builder variable and two kind variables are reassigned before each pattern, so the
        // order of these assignments decides which kinds each pattern embeds.
        StringBuilder builder = (new StringBuilder()).append("^(");
        BindingKind kind = BindingKind.DATA;
        BindingKind secondKind = BindingKind.STATE;
        keyRegex = new Regex(builder.append(kind).append("|").append(secondKind).append(")").toString());
        builder = (new StringBuilder()).append("^");
        kind = BindingKind.DATA;
        dataPrefixRegex = new Regex(builder.append(kind).toString());
        builder = (new StringBuilder()).append("%\\^(");
        kind = BindingKind.STATE;
        // Has a capture group around the kind and matches only STATE placeholders; for a kind
        // string K it accepts text like %^K.a1.b|x^%, which is one alphanumeric, then
        // alphanumerics or dots, then an optional lazy | segment up to the first ^%.
        stateTokenRegex = new Regex(builder.append(kind).append(")\\.[a-zA-Z0-9]+[a-zA-Z0-9\\.]*(?:\\|.*?)?\\^%").toString());
        builder = (new StringBuilder()).append("%\\^(?:");
        kind = BindingKind.DATA;
        secondKind = BindingKind.STATE;
        // The non-capturing group lets either kind match without adding a group.
        tokenRegex = new Regex(builder.append(kind).append("|").append(secondKind).append(")\\.[a-zA-Z0-9]+[a-zA-Z0-9\\.]*(?:\\|.*?)?\\^%").toString());
    }
}
