/*
 * Gson object constructor that makes an empty EnumSet when switchingField is 0 and an empty
 * EnumMap for any other value. It takes the enum class from the first type argument of
 * collectionType; for EnumSet<Color>, construct returns EnumSet.noneOf(Color.class).
 */
package unnamed;

import com.google.gson.internal.ObjectConstructor;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionConstructor implements ObjectConstructor {
    public final int switchingField;
    public final Type collectionType;

    public EnumCollectionConstructor(int i, Type type) {
        this.switchingField = i;
        this.collectionType = type;
    }

    @Override 
    public final Object construct() {
        Type type = this.collectionType;
        switch (this.switchingField) {
            case 0:
                // A raw type, or a first type argument that is not a Class (such as a wildcard or
                // type variable), goes to TypeErrors.invalidType with the matching message prefix.
                // Null is returned only if that call returns.
                if (type instanceof ParameterizedType) {
                    Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (type2 instanceof Class) {
                        return EnumSet.noneOf((Class) type2);
                    }
                    TypeErrors.invalidType(type, "Invalid EnumSet type: ");
                    return null;
                }
                TypeErrors.invalidType(type, "Invalid EnumSet type: ");
                return null;
            default:
                if (type instanceof ParameterizedType) {
                    Type type3 = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (type3 instanceof Class) {
                        return new EnumMap((Class) type3);
                    }
                    TypeErrors.invalidType(type, "Invalid EnumMap type: ");
                    return null;
                }
                TypeErrors.invalidType(type, "Invalid EnumMap type: ");
                return null;
        }
    }
}
