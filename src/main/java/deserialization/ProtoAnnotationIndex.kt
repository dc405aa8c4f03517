package deserialization

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Annotation as AnnotationProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Class as ClassProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Constructor as ConstructorProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as FunctionProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Package as PackageProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property as PropertyProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeAlias as TypeAliasProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeParameter as TypeParameterProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type as TypeProto
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.ValueParameter as ValueParameterProto
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite as ExtensionRegistry
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite as GeneratedMessage

/**
 * Holds the extensions used to read annotations and default values from proto messages.
 */
open class ProtoAnnotationIndex(
  val nameResolver: ExtensionRegistry,
  packageExtension: GeneratedMessage.GeneratedExtension<PackageProto, Int>,

  val classAnnotations: GeneratedMessage.GeneratedExtension<ClassProto, List<AnnotationProto>>,
  val constructorAnnotations: GeneratedMessage.GeneratedExtension<ConstructorProto, List<AnnotationProto>>,
  val functionAnnotations: GeneratedMessage.GeneratedExtension<FunctionProto, List<AnnotationProto>>,
  val propertyAnnotations: GeneratedMessage.GeneratedExtension<PropertyProto, List<AnnotationProto>>,
  val backingFieldAnnotations: GeneratedMessage.GeneratedExtension<PropertyProto, List<AnnotationProto>>,
  val delegateFieldAnnotations: GeneratedMessage.GeneratedExtension<PropertyProto, List<AnnotationProto>>,
  val valueParameterAnnotations: GeneratedMessage.GeneratedExtension<ValueParameterProto, List<AnnotationProto>>,
  val propertyDefaultValues: GeneratedMessage.GeneratedExtension<PropertyProto, AnnotationProto.Argument.Value>,
  val typeAliasAnnotations: GeneratedMessage.GeneratedExtension<TypeAliasProto, List<AnnotationProto>>,

  val typeAnnotations: GeneratedMessage.GeneratedExtension<TypeProto, List<AnnotationProto>>,
  val typeParameterAnnotations: GeneratedMessage.GeneratedExtension<TypeParameterProto, List<AnnotationProto>>
)
