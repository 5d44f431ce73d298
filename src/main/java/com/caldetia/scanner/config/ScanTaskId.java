/*
 * Carries a single task id string; Lombok generates a builder, constructors, toString and a
 * getter, but no setter.
 */
package com.caldetia.scanner.config;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Builder
@AllArgsConstructor
@NoArgsConstructor(access = AccessLevel.PUBLIC)
@ToString
@Getter
public class ScanTaskId {
    private String taskId;

}
