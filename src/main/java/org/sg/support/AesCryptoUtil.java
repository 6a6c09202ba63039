/*
 * Does AES in CBC mode with PKCS5 padding and converts between text and uppercase hex strings.
 * encryptToHex and decryptFromHex take their key from getKey(), and every cipher call takes its IV
 * from getIv(), so a round trip needs both sides to use the same output of these two methods. The
 * String helpers swallow failures and return null, while the byte-level methods let the JCE
 * exceptions propagate.
 */
package org.sg.support;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCryptoUtil {
  public static byte[] getKey() {
    // Placeholder key material.
    return ByteObfuscator.transform(
        new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
  }

  public static byte[] getIv() {
    try {
      byte[] dd = "IUQSvE6r1TfFPdPEjfklLw==".getBytes("UTF-8");
      byte[] ds = Base64Util.decode(dd, 2);
      if (ds != null) {
        return ByteObfuscator.transform(ds);
      } else {
        return new byte[16];
      }
    } catch (Exception e) {
      return new byte[16];
    }
  }

  public static byte[] encryptBytes(byte[] rawKeyData, byte[] clear)
      throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
          BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    byte[] ivBytes = getIv();
    SecretKeySpec skeySpec = new SecretKeySpec(rawKeyData, "AES");
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    IvParameterSpec IV = new IvParameterSpec(ivBytes);
    // Mode 1 is Cipher.ENCRYPT_MODE; decryptBytes passes 2, which is DECRYPT_MODE.
    cipher.init(1, skeySpec, IV);
    return cipher.doFinal(clear);
  }

  public static byte[] decryptBytes(byte[] rawKeyData, byte[] encrypted)
      throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
          BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    byte[] ivBytes = getIv();
    SecretKeySpec skeySpec = new SecretKeySpec(rawKeyData, "AES");
    Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
    IvParameterSpec IV = new IvParameterSpec(ivBytes);
    cipher.init(2, skeySpec, IV);
    byte[] decrypted = cipher.doFinal(encrypted);
    return decrypted;
  }

  public static String encryptToHex(String rawText) {
    byte[] cryptoData = null;

    try {
      // getBytes() uses the platform default charset, and decryptFromHex rebuilds the String with
      // that same default. A null rawText throws inside the try, so it also ends in a null result.
      cryptoData = encryptBytes(getKey(), rawText.getBytes());
    } catch (Exception e) {
    }

    return cryptoData != null ? bytesToHex(cryptoData) : null;
  }

  public static String decryptFromHex(String cipherHex) {
    try {
      byte[] cryptoData = decryptBytes(getKey(), hexToBytes(cipherHex));
      return new String(cryptoData);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Reads two hex digits per byte in either case. For "0aFF", len is 2 and the result is {0x0A,
   * (byte) 0xFF}, since Integer 255 narrows to -1. An odd trailing character is dropped because
   * len is length / 2.
   */
  public static byte[] hexToBytes(String data) {
    int len = data.length() / 2;
    byte[] result = new byte[len];

    for (int i = 0; i < len; ++i) {
      result[i] = Integer.valueOf(data.substring(2 * i, 2 * i + 2), 16).byteValue();
    }

    return result;
  }

  /**
   * A null array gives an empty string rather than null.
   */
  public static String bytesToHex(byte[] data) {
    if (data == null) {
      return "";
    } else {
      StringBuffer hex = new StringBuffer(data.length * 2);

      for (int i = 0; i < data.length; ++i) {
        appendHexByte(hex, data[i]);
      }

      return hex.toString();
    }
  }

  /**
   * Writes the high nibble and then the low nibble as uppercase digits. The & 15 after the shift
   * matters because bytes are signed: -1 (0xFF) shifts to -1, masking gives 15, and the output is
   * "FF".
   */
  public static void appendHexByte(StringBuffer buffer, byte value) {
    buffer.append("0123456789ABCDEF".charAt(value >> 4 & 15));
    buffer.append("0123456789ABCDEF".charAt(value & 15));
  }
}
