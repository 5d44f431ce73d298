/*
 * Declares the scanning contract: each method takes base package names and returns a list of
 * classes, narrowed by an annotation, by a Class argument, by a list of ScanConfig.ClazzType
 * kinds, or by a combination of these.
 */
package com.caldetia.scanner.api;

import com.caldetia.scanner.config.ScanConfig;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Set;

public interface IScanner {

    List<Class<?>> scanAnno(List<String> basePackages, Class<? extends Annotation> annotationClazz);

    List<Class<?>> scanAnno(List<String> basePackages, Class<? extends Annotation> annotationClazz, List<ScanConfig.ClazzType> clazzTypes);

    List<Class<?>> scan(List<String> basePackages);

    /**
     * The overloads that take a Class argument or kinds accept base packages as a Set, while
     * scan(List) and scanAnno take a List.
     */
    List<Class<?>> scan(Set<String> basePackages, Class<?> clazz);

    List<Class<?>> scan(Set<String> basePackages, List<ScanConfig.ClazzType> clazzTypes);

    List<Class<?>> scan(Set<String> basePackages, Class<?> clazz, List<ScanConfig.ClazzType> clazzTypes);

}
