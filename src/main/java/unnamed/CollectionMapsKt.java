/*
 * Helpers that build and read maps: zero entries give the shared empty map, one entry gives a
 * singleton map, and more give an insertion-ordered LinkedHashMap.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class CollectionMapsKt extends ColorConverter {
   public static Object getValueOrThrow(Map map, Object key) {
      Object value = map.get(key);
      // containsKey separates a key mapped to null, which returns null, from an absent key, which
      // throws.
      if(value == null && !map.containsKey(key)) {
         throw new NoSuchElementException("Key " + key + " is missing in the map.");
      } else {
         return value;
      }
   }

   /**
    * Sizes a hash map so expectedSize entries fit under a 0.75 load factor: 6 gives (int)(6 / 0.75
    * + 1) = 9, values below 3 just add one, and sizes from 2^30 up give Integer.MAX_VALUE.
    */
   public static int mapCapacity(int expectedSize) {
      if(expectedSize < 0) {
         return expectedSize;
      } else if(expectedSize < 3) {
         return expectedSize + 1;
      } else {
         return expectedSize < 1073741824?(int)((float)expectedSize / 0.75F + 1.0F):Integer.MAX_VALUE;
      }
   }

   public static Map pairsToMap(ArrayList pairs) {
      int size = pairs.size();
      Map map;
      if(size != 0) {
         if(size != 1) {
            map = new LinkedHashMap(mapCapacity(pairs.size()));
            int count = pairs.size();

            // With duplicate keys the later pair's value wins, while the key keeps its first
            // position.
            for(int index = 0; index < count; index++) {
               PairEntry pair = (PairEntry)pairs.get(index);
               map.put(pair.first, pair.second);
            }
         } else {
            PairEntry pair = (PairEntry)pairs.get(0);
            map = Collections.singletonMap(pair.first, pair.second);
         }
      } else {
         map = EmptyMap.INSTANCE;
      }

      return map;
   }

   public static Map copyMap(Map source) {
      int size = source.size();
      Map map;
      if(size != 0) {
         if(size != 1) {
            map = new LinkedHashMap(source);
         } else {
            Map.Entry entry = (Map.Entry)source.entrySet().iterator().next();
            map = Collections.singletonMap(entry.getKey(), entry.getValue());
         }
      } else {
         map = EmptyMap.INSTANCE;
      }

      return map;
   }
}
