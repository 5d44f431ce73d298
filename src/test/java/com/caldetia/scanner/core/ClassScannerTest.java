/*
 * Checks the scanner against nested fixtures in its own package. Base is an annotated abstract
 * class and Impl an annotated concrete subclass, so each filter is judged by which of the two
 * survives.
 */
package com.caldetia.scanner.core;

import com.caldetia.scanner.api.IScanner;
import com.caldetia.scanner.config.ScanConfig;
import org.junit.Test;
import org.junit.rules.TestRule;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ClassScannerTest {

    @Deprecated
    abstract static class Base {
    }

    @Deprecated
    static class Impl extends Base {
    }

    private final IScanner scanner = new ClassScanner();

    @Test
    public void scansFoldersAndJars() {
        // com.caldetia comes from compiled class folders while org.junit.rules normally comes from
        // the JUnit jar, so both protocol branches run.
        assertTrue(scanner.scan(Arrays.asList("com.caldetia", "org.junit.rules"))
                .containsAll(Arrays.asList(ClassScanner.class, Impl.class, TestRule.class)));
    }

    @Test
    public void filtersByAnnotation() {
        // Base also carries @Deprecated, so this expects the default kinds to leave abstract
        // classes out.
        assertEquals(Arrays.asList(Impl.class), scanner.scanAnno(Arrays.asList("com.caldetia.scanner.core"), Deprecated.class));
    }

    @Test
    public void filtersByType() {
        assertEquals(Arrays.asList(Impl.class), scanner.scan(Collections.singleton("com.caldetia.scanner.core"), Base.class));
    }

    @Test
    public void filtersByKind() {
        assertEquals(Arrays.asList(Base.class), scanner.scan(Collections.singleton("com.caldetia.scanner.core"), Arrays.asList(ScanConfig.ClazzType.ABSTRACT)));
    }
}
