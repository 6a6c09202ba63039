/*
 * Filter that returns BLOCK_INACCESSIBLE for types JavaTypeChecker reports as Java types, and
 * INDECISIVE otherwise.
 */
package org.sg.support;

public final class JavaTypeReflectionFilter implements ReflectionAccessFilter {
    public JavaTypeReflectionFilter() {
    }

    @Override
    public AccessDecision check(Class<?> typeToCheck) {
        return JavaTypeChecker.isJavaType(typeToCheck)
                ? AccessDecision.BLOCK_INACCESSIBLE
                : AccessDecision.INDECISIVE;
    }

    @Override
    public String toString() {
        return "ReflectionAccessFilter#BLOCK_INACCESSIBLE_JAVA";
    }
}
