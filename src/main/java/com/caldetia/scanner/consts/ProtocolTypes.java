/*
 * Lists protocol names in lowercase, so each constant's name() is the protocol string as written
 * in a URL.
 */
package com.caldetia.scanner.consts;

public enum ProtocolTypes {
    http, https, file, jar
}
