/*
 * Checks by reflection that each nested class of R has int fields sharing one upper 16-bit prefix,
 * that prefixes start with byte 0x7f and differ between classes, and that no id repeats.
 */
package mx.dalvalin.corredor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsFollowThePackageTypeEntryScheme() throws Exception {
    Set<Integer> typePrefixes = new HashSet<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Field[] fields = type.getDeclaredFields();
      assertTrue(type.getSimpleName(), fields.length > 0);
      // The first field sets the class's prefix, e.g. 0x7f020003 gives 0x7f02.
      int typePrefix = fields[0].getInt(null) >>> 16;
      assertEquals(type.getSimpleName(), 0x7f, typePrefix >>> 8);
      assertTrue("type byte shared: " + type.getSimpleName(), typePrefixes.add(typePrefix));
      for (Field field : fields) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName() + "." + field.getName(), typePrefix, id >>> 16);
        assertTrue("id repeated: " + field.getName(), ids.add(id));
      }
    }
    // Without this, an R with no nested classes would pass without checking anything.
    assertFalse(typePrefixes.isEmpty());
  }
}
