package deserialization

import proto.AnnotationProto
import proto.ClassProto
import proto.ConstructorProto
import proto.FunctionProto
import proto.PackageProto
import proto.PropertyProto
import proto.TypeAliasProto
import proto.TypeParameterProto
import proto.TypeProto
import proto.ValueParameterProto
import protobuf.ExtensionRegistry
import protobuf.GeneratedMessage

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
