package animation

/** What Glide fetches for an AnimationSource model: that animation, handed on as loaded. */
class AnimationData(val source: AnimationSource)
