/*
 * Holds a name with a map of properties keyed by class, compared by value. Two descriptors are
 * equal when their names and maps are equal, and the hash combines both.
 */
package app.model;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
   public final String name;
   public final Map<Class<?>, Object> properties;

   public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
      this.name = name;
      // The map is stored as given, so later changes to it change equality and hash.
      this.properties = properties;
   }

   public static FieldDescriptor of(String name) {
      return new FieldDescriptor(name, Collections.emptyMap());
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         boolean isDescriptor = other instanceof FieldDescriptor;
         boolean result = false;
         if(!isDescriptor) {
            return false;
         } else {
            FieldDescriptor descriptor = (FieldDescriptor)other;
            if(this.name.equals(descriptor.name)) {
               result = this.properties.equals(descriptor.properties);
            }

            return result;
         }
      }
   }

   public int hashCode() {
      // Consistent with equals; a null name or map throws NullPointerException.
      return this.name.hashCode() * 31 + this.properties.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("FieldDescriptor{name=");
      builder.append(this.name);
      builder.append(", properties=");
      // Only the map's values are printed, so of("id") gives FieldDescriptor{name=id,
      // properties=[]}.
      builder.append(this.properties.values());
      builder.append("}");
      return builder.toString();
   }
}
