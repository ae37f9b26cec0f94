/*
 * A KSerializer that also reports its child and type-parameter serializers.
 */
package app.serial2;

import kotlinx.serialization.KSerializer;

public interface PluginSerializer extends KSerializer {

    KSerializer[] childSerializers();

    KSerializer[] typeParametersSerializers();
}
