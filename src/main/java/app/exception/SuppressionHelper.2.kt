// Left out of the build: the parts of SuppressionHelper.kt that it no longer holds (kotlin-stdlib's PlatformImplementations.defaultPlatformRandom, which builds FallbackThreadLocalRandom, internal to the stdlib).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 4-5 of the first commit's SuppressionHelper.kt
import li.b_2
import li.c_2

// ---- lines 18-20 of the first commit's SuppressionHelper.kt
  }
  open fun createStrategy():c_2{
      return b_2()
