/*
 * Interpolates between two compatible path-node arrays for animators, writing each frame into one
 * cached array that is reused across calls.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.support.v4.graphics.PathParser;
import android.support.v4.graphics.PathParser.PathDataNode;

/**
 * This evaluator can be used to perform type interpolation between {@literal PathNode[]} data.
 */
public class PathDataEvaluator implements TypeEvaluator<PathDataNode[]> {
    public PathDataNode[] pathDataCache;

    @Override
    public PathDataNode[] evaluate(float fraction, PathDataNode[] pathDataStart, PathDataNode[] pathDataEnd) {
        if (!PathParser.canMorph(pathDataStart, pathDataEnd)) {
            throw new IllegalArgumentException(
                    "Can't interpolate between two incompatible pathData");
        }

        // The cache is rebuilt as a deep copy of the start nodes only when absent or shaped
        // differently, so callers must copy the returned array to keep a frame.
        if (pathDataCache == null || !PathParser.canMorph(pathDataCache, pathDataStart)) {
            pathDataCache = PathParser.deepCopyNodes(pathDataStart);
        }

        for (int i = 0; i < pathDataStart.length; i++) {
            pathDataCache[i].interpolatePathDataNode(pathDataStart[i], pathDataEnd[i], fraction);
        }
        return pathDataCache;
    }
}
