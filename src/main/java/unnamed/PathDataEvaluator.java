package unnamed;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between {@literal PathNode[]} data.
 */
public class PathDataEvaluator implements TypeEvaluator<PathNode[]> {
    /**
     * The same array is returned on every call, so a returned result is overwritten by the next
     * evaluate.
     */
    public PathNode[] pathDataCache;

    @Override
    public PathNode[] evaluate(float fraction, PathNode[] pathDataStart, PathNode[] pathDataEnd) {
        if (!PathParser.canMorph(pathDataStart, pathDataEnd)) {
            throw new IllegalArgumentException(
                    "Can't interpolate between two incompatible pathData");
        }

        // Copies the start nodes only when the cache is empty or no longer matches their shape.
        if (pathDataCache == null || !PathParser.canMorph(pathDataCache, pathDataStart)) {
            pathDataCache = PathParser.deepCopyNodes(pathDataStart);
        }

        for (int i = 0; i < pathDataStart.length; i++) {
            pathDataCache[i].interpolate(pathDataStart[i], pathDataEnd[i], fraction);
        }
        return pathDataCache;
    }
}
