/*
 * Shared string constants: a default charset name and the separators for resource paths and
 * package names.
 */
package com.caldetia.scanner.consts;

public class Consts {

    public static final String DEFAULT_CHARSET = "UTF-8";
    public static final String PATH_SEPARATOR = "/";
    public static final String PACKAGE_SEPARATOR = ".";
}
