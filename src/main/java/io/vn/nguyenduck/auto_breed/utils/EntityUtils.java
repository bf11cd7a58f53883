/*
 * Groups the class_1429 entities from the client world that lie within a squared range of a point
 * and pass a filter, keyed by each entity's runtime class.
 */
package io.vn.nguyenduck.auto_breed.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Predicate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1429;
import net.minecraft.class_243;
import net.minecraft.class_5568;
import net.minecraft.class_638;

@Environment(value = EnvType.CLIENT)
public class EntityUtils
{
    public static <T extends class_1429> HashMap<Class<T>, List<T>> getAnimalEntityMapByClass(class_638 world, class_243 centerLocation, double squaredRange, Predicate<T> filter)
    {
        HashMap<Class<T>, List<T>> hashMap = new HashMap<>();
        Iterable<class_1297> entities = world.method_18112();
        for (class_5568 entityLike : entities) {
            if (!(entityLike instanceof class_1429 candidate)) continue;
            // T is erased, so this cast checks nothing, and every class_1429 entity in range
            // reaches the filter.
            T animalEntity = (T) candidate;
            double squaredDistance = animalEntity.method_5707(centerLocation);
            // Comparing squared values avoids a square root, and an entity exactly at the limit is
            // kept, so a range of 5 needs squaredRange 25.
            if (squaredDistance > squaredRange) continue;
            if (!filter.test(animalEntity))
            {
                continue;
            }
            // Keys are the concrete runtime class, so each subclass gets its own list, and a class
            // seen for the first time starts a new one.
            List<T> entityList = hashMap.get(animalEntity.getClass());
            if (entityList == null) {
                entityList = new ArrayList<>();
            }
            entityList.add(animalEntity);
            Class<T> animalEntityClass = (Class<T>) animalEntity.getClass();
            // For a class already present this puts back the same list, and for a new class it
            // stores the new list.
            hashMap.put(animalEntityClass, entityList);
        }
        // Classes with no matching entity get no key, so with no matches the map is empty.
        return hashMap;
    }
}
