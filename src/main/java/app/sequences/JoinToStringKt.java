/*
 * Builds a string of prefix, elements joined by separator, an optional truncation marker and
 * postfix. Mask bits first replace arguments with defaults, and only then are the resulting values
 * null-checked, so a null argument whose bit is set is accepted.
 */
package app.sequences;

import java.util.Iterator;
import java.util.Objects;
import java.util.function.Function;

public final class JoinToStringKt extends SequenceBase
{
 /**
  * Mask bits pick defaults: 1 gives separator ", ", 8 gives no limit (-1), 16 gives truncated
  * "...", 2 and 4 give an empty prefix and postfix; without a bit the caller's value is used.
  */
 public static String joinToString ( Sequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Function transform, int mask)
 {
  if ((mask & 1) != 0) {
   separator = ", ";
  }
  CharSequence prefix2 = (mask & 2) != 0 ? "" : prefix;
  CharSequence postfix2 = (mask & 4) != 0 ? "" : postfix;
  if ((mask & 8) != 0) {
   limit = -1;
  }
  CharSequence truncated2 = (mask & 16) != 0 ? "..." : truncated;
  if (sequence == null) {
   Objects.requireNonNull (sequence, "$this$joinToString");
   throw null;
  }
  if (separator == null) {
   Objects.requireNonNull (separator, "separator");
   throw null;
  }
  if (prefix2 == null) {
   Objects.requireNonNull (prefix2, "prefix");
   throw null;
  }
  if (postfix2 == null) {
   Objects.requireNonNull (postfix2, "postfix");
   throw null;
  }
  if (truncated2 == null) {
   Objects.requireNonNull (truncated2, "truncated");
   throw null;
  }
  StringBuilder buffer = new StringBuilder ();
  buffer.append (prefix2);
  int count = 0;
  Iterator<Object> it = sequence.iterator ();
  while (true) {
   if (!it.hasNext ()) {
    break;
   }
   Object element = it.next ();
   // The separator is appended before the limit check, so with elements a, b, c, limit 2 and
   // default separator and marker the result is "a, b, ...". With limit 0 it is just "...", and an
   // empty sequence gives prefix plus postfix.
   count++;
   if (count > 1) {
    buffer.append (separator);
   }
   if (limit >= 0) {
    if (count > limit) {
     break;
    }
   }
   buffer.append (element);
  }
  if (limit >= 0 && count > limit) {
   buffer.append (truncated2);
  }
  buffer.append (postfix2);
  String sb = buffer.toString ();
  Objects.requireNonNull (sb, "joinTo(StringBuilder(), \u2026ed, transform).toString()");
  return sb;
 }
}
