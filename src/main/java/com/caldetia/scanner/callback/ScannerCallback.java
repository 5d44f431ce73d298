/*
 * Declares a generic callback that receives a whole list of T in one call.
 */
package com.caldetia.scanner.callback;

import java.util.List;

public interface ScannerCallback<T> {
    void callback(List<T> classes);
}
