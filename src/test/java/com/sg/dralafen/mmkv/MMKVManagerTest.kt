/*
 * Checks MMKVManager end to end on a real MMKV store. One value of each supported type, plus a
 * data class object, is written and read back through the matching getter, and the object's stored
 * form is checked as JSON text. It then checks that a null string deletes its key. To show the
 * writes reached the file, it empties MMKV's static instance cache through reflection and opens
 * the "oldDefault" store afresh in multi-process mode. clear() at the end leaves no keys behind.
 */
package com.sg.dralafen.mmkv

import com.tencent.mmkv.MMKV
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MMKVManagerTest {

    data class Profile(val name: String, val age: Int)

    @Test
    fun storesTypedValuesAndObjectsAndKeepsThemOnDisk() {
        // The application class has set the store up under its default namespace.
        MMKVManager.putBoolean("b", true)
        MMKVManager.putInt("i", 7)
        /**
         * 1L shl 40 is 1,099,511,627,776, beyond Int range, so a value cut down to 32 bits would
         * not compare equal.
         */
        MMKVManager.putLong("l", 1L shl 40)
        MMKVManager.putFloat("f", 1.5f)
        MMKVManager.putDouble("d", 2.25)
        MMKVManager.putString("s", "你好")
        MMKVManager.putByteArray("bytes", byteArrayOf(1, 2, 3))
        MMKVManager.putObject("o", Profile("a", 3))

        assertTrue(MMKVManager.getBoolean("b"))
        assertEquals(7, MMKVManager.getInt("i"))
        assertEquals(1L shl 40, MMKVManager.getLong("l"))
        assertEquals(1.5f, MMKVManager.getFloat("f"), 0f)
        assertEquals(2.25, MMKVManager.getDouble("d"), 0.0)
        assertEquals("你好", MMKVManager.getString("s"))
        assertArrayEquals(byteArrayOf(1, 2, 3), MMKVManager.getByteArray("bytes"))
        assertEquals(Profile("a", 3), MMKVManager.getObject("o", Profile::class.java))
        // An object is stored as its JSON text.
        assertEquals("{\"name\":\"a\",\"age\":3}", MMKVManager.getString("o"))
        assertEquals(9, MMKVManager.getInt("missing", 9))

        // A null string removes the key.
        MMKVManager.putString("s", null)
        assertFalse(MMKVManager.contains("s"))
        assertEquals("d", MMKVManager.getString("s", "d"))

        // What was written is on disk: a fresh store over the same file reads it back.
        val field = MMKV::class.java.getDeclaredField("instances").apply { isAccessible = true }
        (field.get(null) as MutableMap<*, *>).clear()
        /**
         * With the instance cache emptied, mmkvWithID has to build a new instance, and that
         * instance can only see what is in the file.
         */
        val reread = MMKV.mmkvWithID("oldDefault", MMKV.MULTI_PROCESS_MODE)
        assertEquals(7, reread.decodeInt("i", 0))
        assertNull(reread.decodeString("s"))

        MMKVManager.clear()
        assertEquals(emptyList<String>(), MMKVManager.allKeys())
    }
}
