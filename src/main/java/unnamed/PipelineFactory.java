/*
 * Static helpers that build a Pipeline through PipelineBuilder, either from explicit parts or from
 * a PipelineConfig, with a variant that fills in defaults chosen by a bit mask.
 */
package unnamed;

import java.util.List;

public abstract class PipelineFactory {

  /**
   * Rounds up, then truncates to int: 2.1f gives 3 and -2.5f gives -2.
   */
  public static final int ceilToInt(float $this$ceilToInt) {
    return (int) ((float) Math.ceil($this$ceilToInt));
  }
  
  public final static Pipeline createPipeline(String outputNode, c55 emptyCampaignByProductId, long activationTime, ExecutorConfig executor, Resolvers.Resolver resolver, List flows, List mtkSpecificInformation, int performMHeartBeat, boolean corePlugin) {
    // Arguments are reordered to PipelineBuilder.build's order, with activationTime, executor and
    // resolver moved last.
    return PipelineBuilder.build(outputNode, emptyCampaignByProductId, flows, mtkSpecificInformation, performMHeartBeat, corePlugin, activationTime, executor, resolver);
  }



  public static final Pipeline createPipelineFromConfig(
      PipelineConfig config,
      long activationTime,
      int capacity,
      boolean enableEnqueuing) {
    return PipelineBuilder.buildFromConfig(config, capacity, enableEnqueuing, activationTime);
  }
  
  public static Pipeline createPipelineWithDefaults(String outputNode, c55 emptyCampaignByProductId, long activationTime, ExecutorConfig executor, Resolvers.Resolver resolver, List flows, List plugins, int performMHeartBeat, boolean corePlugin, int mask, Object marker) {
    // Each set mask bit replaces one argument: 0x20 sets flows and 0x40 sets plugins to r50.m(),
    // 0x80 sets performMHeartBeat to Integer.MAX_VALUE, and 0x100 clears corePlugin. A mask of
    // 0x60 resets only the two lists.
    if ((mask & 0x20) != 0) {
      flows = r50.m();
    }
    if ((mask & 0x40) != 0) {
      plugins = r50.m();
    }
    if ((mask & 0x80) != 0) {
      performMHeartBeat = Integer.MAX_VALUE;
    }
    if ((mask & 0x100) != 0) {
      corePlugin = false;
    }
    return PipelineFactory.createPipeline(outputNode, emptyCampaignByProductId, activationTime, executor, resolver, flows, plugins, performMHeartBeat, corePlugin);
  }
}
