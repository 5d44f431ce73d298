/*
 * Finds classes under the given packages on the context class loader's classpath, in folders and
 * in jar files, and keeps those that match optional filters. Each public overload only builds a
 * ScanConfig and passes it to the private scan. That method first gathers resource names for every
 * package, then loads each .class entry and tests its annotation, supertype and kind.
 */
package com.caldetia.scanner.core;

import com.caldetia.scanner.api.IScanner;
import com.caldetia.scanner.config.ScanConfig;
import com.caldetia.scanner.config.ScanConfig.ClazzType;
import com.caldetia.scanner.consts.Consts;
import com.caldetia.scanner.consts.ProtocolTypes;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;

public class ClassScanner implements IScanner {

    public List<Class<?>> scanAnno(List<String> basePackages, Class<? extends Annotation> annotationClazz) {
        return scan(ScanConfig.builder().basePackages(basePackages).annotationClazz(annotationClazz).build());
    }

    public List<Class<?>> scanAnno(List<String> basePackages, Class<? extends Annotation> annotationClazz, List<ClazzType> clazzTypes) {
        return scan(ScanConfig.builder().basePackages(basePackages).annotationClazz(annotationClazz).clazzTypes(clazzTypes).build());
    }

    public List<Class<?>> scan(List<String> basePackages) {
        return scan(ScanConfig.builder().basePackages(basePackages).build());
    }

    public List<Class<?>> scan(Set<String> basePackages, Class<?> clazz) {
        return scan(ScanConfig.builder().basePackages(basePackages).clazz(clazz).build());
    }

    public List<Class<?>> scan(Set<String> basePackages, List<ClazzType> clazzTypes) {
        return scan(ScanConfig.builder().basePackages(basePackages).clazzTypes(clazzTypes).build());
    }

    public List<Class<?>> scan(Set<String> basePackages, Class<?> clazz, List<ClazzType> clazzTypes) {
        return scan(ScanConfig.builder().basePackages(basePackages).clazz(clazz).clazzTypes(clazzTypes).build());
    }

    /**
     * Works in two passes: gather every entry name under each package from all matching resource
     * URLs, then load and filter only the .class names. A class reached through two URLs appears
     * twice in the result.
     */
    private List<Class<?>> scan(ScanConfig config) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<String> names = new ArrayList<>();
        List<Class<?>> classes = new ArrayList<>();
        try {
            for (String basePackage : config.getBasePackages()) {
                String path = basePackage.replace(Consts.PACKAGE_SEPARATOR, Consts.PATH_SEPARATOR);
                for (URL url : Collections.list(loader.getResources(path))) {
                    // A protocol that is not one of the enum's constants makes valueOf throw
                    // IllegalArgumentException, which the catch below does not wrap.
                    switch (ProtocolTypes.valueOf(url.getProtocol())) {
                        case file:
                            // The URL path is percent-encoded, so it is decoded before it becomes
                            // a file path. The walk also yields the root and its subfolders, whose
                            // names lack .class and are dropped later. Relative paths have the
                            // platform separator swapped so they match the jar-style names.
                            Path root = new File(URLDecoder.decode(url.getPath(), Consts.DEFAULT_CHARSET)).toPath();
                            Files.walk(root).forEach(file -> names.add(path + Consts.PATH_SEPARATOR
                                    + root.relativize(file).toString().replace(File.separator, Consts.PATH_SEPARATOR)));
                            break;
                        case jar:
                            ((JarURLConnection) url.openConnection()).getJarFile().stream().map(JarEntry::getName)
                                    .filter(name -> name.startsWith(path + Consts.PATH_SEPARATOR)).forEach(names::add);
                    }
                }
            }
            for (String name : names) {
                if (name.endsWith(".class")) {
                    // Passing false for initialize keeps static initializers from running. The six
                    // characters cut off are ".class", so com/x/Foo.class becomes com/x/Foo before
                    // it is turned into package form.
                    Class<?> found = Class.forName(name.substring(0, name.length() - 6)
                            .replace(Consts.PATH_SEPARATOR, Consts.PACKAGE_SEPARATOR), false, loader);
                    // Interfaces are tested first because their modifiers also report abstract.
                    // Anything that is neither counts as CLASS. isAnnotationPresent only sees
                    // annotations kept at runtime.
                    if ((config.getAnnotationClazz() == null || found.isAnnotationPresent(config.getAnnotationClazz()))
                            && (config.getClazz() == null || config.getClazz().isAssignableFrom(found))
                            && config.getClazzTypes().contains(found.isInterface() ? ClazzType.INTERFACE
                            : Modifier.isAbstract(found.getModifiers()) ? ClazzType.ABSTRACT : ClazzType.CLASS)) {
                        classes.add(found);
                    }
                }
            }
        } catch (IOException | ClassNotFoundException e) {
            // Checked failures while reading resources or loading a class are rethrown unchecked,
            // so callers never get a partial list.
            throw new IllegalStateException(e);
        }
        return classes;
    }
}
