/*
 * Holds the options for one scan, built mostly through the Lombok builder: the base packages, an
 * optional annotation, an optional Class and the class kinds to include.
 */
package com.caldetia.scanner.config;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.NonNull;
import lombok.Singular;
import lombok.ToString;

@Builder
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PUBLIC)
@ToString
@Getter
public class ScanConfig {
    /**
     * NonNull makes the all-args constructor throw NullPointerException on null, and Singular adds
     * a builder method that adds one package at a time.
     */
    @NonNull
    @Singular
    private List<String> basePackages;
    private Class<? extends Annotation> annotationClazz;
    private Class<?> clazz;


    private static List<ClazzType> defaultClazzTypes() {
        return Arrays.asList(ClazzType.CLASS, ClazzType.INTERFACE);
    }
    /**
     * When the builder never sets clazzTypes, it uses a fixed-size list of CLASS and INTERFACE, so
     * ABSTRACT is excluded by default.
     */
    @Builder.Default
    private List<ClazzType> clazzTypes = defaultClazzTypes();

    public enum ClazzType {
        INTERFACE, CLASS, ABSTRACT
    }

}
