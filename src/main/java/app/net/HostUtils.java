/*
 * Normalizes host strings and offers small helpers for colors, media URIs and size limits. A host
 * containing a colon goes through parseIpv6, with surrounding brackets stripped, and its 16 bytes
 * are reprinted as hex groups with the longest zero run written as "::". Other hosts go through
 * IDN.toASCII and are lower-cased with Locale.US. Malformed hosts yield null instead of an
 * exception.
 */
package app.net;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;



import java.net.IDN;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import okio.Buffer;

public class HostUtils
{
 public static final String toCanonicalHost ( String host )
 {
  InetAddress address;
  int i = 0;
  int longestRunOffset = -1;
  if ( host == null ) {
   Objects.requireNonNull ( host, "$this$toCanonicalHost" );
   throw null;
  }
  if ( host.contains ( ":" ) ) {
   if ( host.startsWith ( "[" ) && host.endsWith ( "]" ) ) {
    address = parseIpv6 ( host, 1, host.length () - 1 );
   } else {
    address = parseIpv6 ( host, 0, host.length () );
   }
   if ( address == null ) {
    return null;
   }
   byte[] address2 = address.getAddress ();
   if ( address2.length == 16 ) {
    // Find the longest run of zero groups to compress as "::".
    int commonPrefix = 0;
    int end;
    for ( int start = 0 ; start < address2.length ; start = end + 2 ) {
     end = start;
     while ( end < 16 && address2[end] == 0 && address2[end + 1] == 0 ) {
      end += 2;
     }
     int commonLength = end - start;
     // Only runs of at least two groups are compressed, and the strict > keeps the first of equal
     // runs: 2001:db8:0:0:1:0:0:1 has 4-byte runs at offsets 4 and 10 and prints as
     // 2001:db8::1:0:0:1.
     if ( ( commonLength > commonPrefix ) && commonLength >= 4 ) {
      commonPrefix = commonLength;
      longestRunOffset = start;
     }
    }
    Buffer compact = new Buffer ();
    while ( i < address2.length ) {
     if ( i == longestRunOffset ) {
      compact.writeByte ( 58 );
      i += commonPrefix;
      // A run reaching the end needs a second colon, so all-zero bytes print as "::"; a leading
      // run gets its second colon from the next group's separator, as in "::1".
      if ( i == 16 ) {
       compact.writeByte ( 58 );
      }
     } else {
      if ( i > 0 ) {
       compact.writeByte ( 58 );
      }
      int group = ( ( address2[i] & 255 ) << 8 ) | ( address2[i + 1] & 255 );
      compact.writeHexadecimalUnsignedLong ( (long) group );
      i += 2;
     }
    }
    return compact.readUtf8 ();
   } else if ( address2.length == 4 ) {
    return address.getHostAddress ();
   } else {
    StringBuilder sb = new StringBuilder ();
    sb.append ( "Invalid IPv6 address: '" );
    sb.append ( host );
    sb.append ( '\'' );
    throw new AssertionError ( sb.toString () );
   }
  } else {
   try {
    String ascii = IDN.toASCII ( host );
    Objects.requireNonNull ( ascii, "IDN.toASCII(host)" );
    Locale locale = Locale.US;
    Objects.requireNonNull ( locale, "Locale.US" );
    String result = ascii.toLowerCase ( locale );
    Objects.requireNonNull ( result, "(this as java.lang.String).toLowerCase(locale)" );
    // An empty ASCII form, or one holding a control, non-ASCII or listed delimiter character,
    // falls through to null.
    if ( !( result.length () == 0 ) ) {
     int length = result.length () - 1;
     boolean containsInvalidHostnameAscii = false;
     for ( int index = 0 ; index <= length ; index++ ) {
      char c = result.charAt ( index );
      if ( ( c <= 31 ) || ( c >= 127 ) || " #%/:?@[\\]".indexOf ( c ) != -1 ) {
       containsInvalidHostnameAscii = true;
       break;
      }
     }
     if ( !containsInvalidHostnameAscii ) {
      return result;
     }
    }
    return null;
   } catch ( IllegalArgumentException e ) {
    return null;
   }
  }
 }

 /**
  * Parses host[pos, limit) into 16 bytes or returns null. index is the next byte to fill,
  * compressionIndex the offset just past the zero group that "::" reserves, and groupStart where
  * the next group's digits begin.
  */
 public static final InetAddress parseIpv6 ( String host, int pos, int limit )
 {
  byte[] address = new byte[16];
  int index = 0;
  int compressionIndex = -1;
  int groupStart = -1;
  int i = pos;
  while ( i < limit ) {
   if ( index == 16 ) {
    return null;
   }
   int afterColons = i + 2;
   if ( afterColons <= limit && host.startsWith ( "::", i ) ) {
    if ( compressionIndex != -1 ) {
     return null;
    }
    index += 2;
    compressionIndex = index;
    if ( afterColons == limit ) {
     break;
    }
    groupStart = afterColons;
   } else {
    // After the first group, each group must follow a single colon; a dot starts an IPv4 tail
    // instead, and any other character fails.
    if ( index != 0 ) {
     if ( !host.startsWith ( ":", i ) ) {
      if ( host.startsWith ( ".", i ) ) {
       // Embedded IPv4 suffix, written over the last group.
       int addressOffset = index - 2;
       int written = addressOffset;
       boolean suffixValid = false;
       ipv4: while ( true ) {
        if ( groupStart >= limit ) {
         suffixValid = written == addressOffset + 4;
         break;
        }
        if ( written == 16 ) {
         break;
        }
        if ( written != addressOffset ) {
         if ( host.charAt ( groupStart ) != '.' ) {
          break;
         }
         groupStart++;
        }
        int end = groupStart;
        int octet = 0;
        while ( end < limit ) {
         char c = host.charAt ( end );
         if ( c < '0' || c > '9' ) {
          break;
         }
         // Leading zeros are rejected.
         if ( octet == 0 && groupStart != end ) {
          break ipv4;
         }
         octet = octet * 10 + c - 48;
         if ( octet > 255 ) {
          break ipv4;
         }
         end++;
        }
        if ( end - groupStart == 0 ) {
         break;
        }
        address[written] = (byte) octet;
        written++;
        groupStart = end;
       }
       if ( !suffixValid ) {
        return null;
       }
       index += 2;
       break;
      }
      return null;
     }
     i++;
    }
    groupStart = i;
   }
   i = groupStart;
   int groupValue = 0;
   for ( ; i < limit ; i++ ) {
    // The % 16 maps upper-case digits onto the lower-case values, while a miss stays -1 because
    // Java's remainder keeps the dividend's sign.
    int digit = "0123456789abcdef0123456789ABCDEF".indexOf ( host.charAt ( i ) ) % 16;
    if ( digit == -1 ) {
     break;
    }
    groupValue = ( groupValue << 4 ) + digit;
   }
   int groupLength = i - groupStart;
   if ( groupLength == 0 || groupLength > 4 ) {
    return null;
   }
   int index2 = index + 1;
   address[index] = (byte) ( ( groupValue >>> 8 ) & 255 );
   index = index2 + 1;
   address[index2] = (byte) ( groupValue & 255 );
  }
  if ( index != 16 ) {
   if ( compressionIndex == -1 ) {
    return null;
   }
   // Move the groups after "::" to the end and zero-fill the gap.
   int tailLength = index - compressionIndex;
   System.arraycopy ( address, compressionIndex, address, 16 - tailLength, tailLength );
   // For "::1", index is 4 and compressionIndex 2: bytes 2-3 move to 14-15 and bytes 2-13 are
   // zeroed, while bytes 0-1 stay zero from the start.
   Arrays.fill ( address, compressionIndex, 16 - index + compressionIndex, (byte) 0 );
  }
  try {
   return InetAddress.getByAddress ( address );
  } catch ( UnknownHostException e ) {
   throw sneakyThrow ( e );
  }
 }

 /**
  * Converts an alpha fraction between 0.0 and 1.0
  * to an integer between 0 and 255.
  * @param alpha fraction between 0.0 and 1.0
  * @return integer value.
  */
 public static int alphaToInt(float alpha){

  // 0.5 gives 127.5, which rounds to 128; values outside 0.0-1.0 are not clamped, so 2.0 gives
  // 510.
  return Math.round(alpha * 255.0f);

 }


 /**
  * Converts an integer to a hexadecimal color value
  *
  * @param color integer color value
  * @param alpha whether the alpha channel is included
  * @return Hex color string, e.g. "#000000"
  */
 public static String toHexColor ( int color, boolean alpha )
 {
  // Without alpha the top byte is dropped, so 0xFF336699 prints as #336699, and with alpha as
  // #FF336699.
  if (alpha == false) {
   color &= 0xFFFFFF;
  }

  return String.format ( alpha ? "#%08X" : "#%06X", color ).toUpperCase ();
 }

 public static boolean isMediaUri(Uri uri) {
  return uri != null
          && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())
          && MediaStore.AUTHORITY.equals(uri.getAuthority());
 }

 public static boolean isSizeValid (int icon_size, int icon_stroke)
 {
  // Integer.MIN_VALUE in either argument fails, as does a size above 512 or a stroke above 384;
  // smaller values, negative ones included, pass.
  return icon_size != Integer.MIN_VALUE
          && icon_stroke != Integer.MIN_VALUE
          && icon_size <= 512
          && icon_stroke <= 384;
 }

 // Rethrows a checked exception without declaring it.
 @SuppressWarnings ( "unchecked" )
 private static <T extends Throwable> RuntimeException sneakyThrow ( Throwable thrown ) throws T
 {
  throw (T) thrown;
 }
}
