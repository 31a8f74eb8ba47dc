/*
 * Acts as a Firebase ObjectEncoder that encodes nothing: each call to a throws EncodingException
 * naming the source object's canonical class, for every kind.
 */
package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class FallbackEncoder implements ObjectEncoder {
   public final int kind;

   public FallbackEncoder(int kind) {
      this.kind = kind;
   }

   @Override
   public final void a(Object objectsrc, Object objectdest) {


            FallbackEncoder fallback;
      switch (kind) {
         case 0:
            fallback = JsonDataEncoderBuilder.e;
            // A null source throws NullPointerException from getClass() instead; an anonymous or
            // local class has no canonical name, so the message ends in "null".
            throw new EncodingException("Couldn't find encoder for type " + objectsrc.getClass().getCanonicalName());
         default:
            throw new EncodingException("Couldn't find encoder for type " + objectsrc.getClass().getCanonicalName());
      }
   }
}
