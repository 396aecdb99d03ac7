package pipeline;

import audio.Processor;

/** The built-in stage that follows the given processors. */
public final class ChainProcessor implements Processor {
}
