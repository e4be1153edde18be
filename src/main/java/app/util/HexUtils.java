/*
 * Converts a byte array into uppercase hexadecimal text, two characters per byte.
 */
package app.util;

public abstract class HexUtils {
   public static final String toHex(byte[] bytes) {
      StringBuilder builder = new StringBuilder(bytes.length * 2);
      int length = bytes.length;

      for(int index = 0; index < length; ++index) {
         byte b = bytes[index];
         // Masking with 255 first stops negative bytes from sign-extending, so -1 gives "FF".
         builder.append("0123456789ABCDEF".charAt((b & 255) >> 4));
         builder.append("0123456789ABCDEF".charAt(b & 15));
      }

      String hex = builder.toString();
      return hex;
   }
}
