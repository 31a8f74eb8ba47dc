/*
 * Acts as a zero-argument Kotlin function over one PluginGeneratedSerialDescriptor, with kind
 * picking which value invoke computes. Kind 0 asks the descriptor's GeneratedSerializer b for b(),
 * kind 1 turns that serializer's KSerializer array into a list, and any other kind feeds the
 * descriptor and the value held by its j into PluginGeneratedSerialDescriptorKt.a.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.Platform_commonKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class DescriptorProvider implements Function0 {
    public final int kind;
    public final PluginGeneratedSerialDescriptor descriptor;

    public DescriptorProvider(PluginGeneratedSerialDescriptor descriptor, int kind) {
        super();
        this.kind = kind;
        this.descriptor = descriptor;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object result;
        // Kinds other than 0 and 1, such as 2 or 5, take the last branch; the value of j must be a
        // SerialDescriptor[] or the cast throws ClassCastException.
        if(kind != 0) {
            if(kind != 1) {
                result = PluginGeneratedSerialDescriptorKt.a(this.descriptor, (SerialDescriptor[])this.descriptor.j.getValue());
            }
            else {
                GeneratedSerializer generatedSerializer = this.descriptor.b;
                // Stays null when the descriptor has no serializer, so Platform_commonKt.b then
                // gets null rather than an empty list.
                ArrayList list = null;
                if (generatedSerializer != null) {
                    KSerializer[] serializers = generatedSerializer.a();
                    // Sized to the array, holding one c() result per serializer in array order.
                    ArrayList arrayList = new ArrayList(serializers.length);
                    int index = 0;
                    int count = serializers.length;

                    while (index < count) {
                        KSerializer serializer = serializers[index];
                        arrayList.add(serializer.c());
                        ++index;
                    }

                    list = arrayList;
                }
                result = Platform_commonKt.b(list);
            }
        }
        else {
            GeneratedSerializer generatedSerializer2 = this.descriptor.b;
            // With no serializer b, the static PluginHelperInterfacesKt.a value is returned
            // instead.
            result = generatedSerializer2 != null ? generatedSerializer2.b() : PluginHelperInterfacesKt.a;
        }

        return result;
    }
}
