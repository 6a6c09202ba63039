/*
 * Static helpers for null-aware equality, Bundle comparison, varargs hashing and creating a
 * ToStringHelper for an object.
 */
package org.sg.support;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Set;

public abstract class ObjectHelpers {
	// This method checks if two bundles are equal.
	public static boolean checkBundlesEquality(@NonNull Bundle bundle1, @NonNull Bundle bundle2) {
		// Nulls are handled despite the NonNull annotations, and two bundles count as equal here
		// only when both are null.
		if (bundle1 == null || bundle2 == null) {
			return bundle1 == bundle2;
		}
		if (bundle1.size() != bundle2.size()) {
			return false;
		}
		final Set<String> keySet = bundle1.keySet();
		// Sizes are already equal, so this containment check means both bundles have the same key
		// set.
		if (!keySet.containsAll(bundle2.keySet())) {
			return false;
		}
		// Check if the values for each key are equal.
		for (final String s : keySet) {
			if (!equal(bundle1.get(s), bundle2.get(s))) {
				return false;
			}
		}
		return true;
	}
	
	public static boolean equal(@Nullable Object object1, @Nullable Object object2) {
		if (object1 != object2) {
			// Reached only when the references differ, so a null first argument means not equal,
			// and otherwise equals decides.
			return object1 != null && object1.equals(object2);
		}
		return true;
	}
	
	public static int hashCode(@NonNull final Object... array) {
		return Arrays.hashCode(array);
	}
	
	@NonNull
	public static ToStringHelper toStringHelper(@NonNull final Object object) {
		return new ToStringHelper(object);
	}
}
