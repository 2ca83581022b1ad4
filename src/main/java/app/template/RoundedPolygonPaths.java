/*
 * Builds android.graphics.Path outlines from PointF vertex lists and shifts such lists.
 * buildRoundedPath visits the vertices in order. For each corner, computeArcAngles (through
 * computeCircleCenter, lineCoefficients, intersectLines and movePointToward) finds a circle of the
 * given radius touching both adjacent edges; the path then gets a line to the first touching point
 * and an arc to the second. addRoundedRect, addRegularPolygon and addCircle only generate vertex
 * lists for it. convexHull returns the same PointF objects it was given, and callers test hull
 * membership with ==, so equal copies do not match.
 */
package app.template;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class RoundedPolygonPaths {
    /**
     * Returns one point per input, in input order. Each vertex and its wrapped neighbours go to
     * computeFilletPoint, and a vertex with no accepted candidate becomes (0,0). A zero distance
     * returns a plain copy. normalMap needs an entry for every input point.
     */
    public static List offsetPolygon(List inputPoints, float distance, Map normalMap) {
        PointF prevPoint;
        PointF nextPoint;
        List outputPoints = new ArrayList();
        if (distance == 0.0f) {
            outputPoints.addAll(inputPoints);
            return outputPoints;
        }
        ArrayList ptsArray = convexHull(inputPoints);
        for (int i = 0; i < inputPoints.size(); i++) {
            PointF aPoint = (PointF) inputPoints.get(i);
            boolean isInconvexHull = false;
            Iterator it = ptsArray.iterator();
            while (it.hasNext()) {
                // True only if this exact object is among the hull entries.
                if (aPoint == (PointF) it.next()) {
                    isInconvexHull = true;
                }
            }
            if (i == 0) {
                prevPoint = (PointF) inputPoints.get(inputPoints.size() - 1);
            } else {
                prevPoint = (PointF) inputPoints.get(i - 1);
            }
            if (i == inputPoints.size() - 1) {
                nextPoint = (PointF) inputPoints.get(0);
            } else {
                nextPoint = (PointF) inputPoints.get(i + 1);
            }
            PointF normal = (PointF) normalMap.get(aPoint);
            // The normal's x scales the offset from the edge toward the previous point, and its y
            // the offset from the edge toward the next; the hull flag fills both direction flags.
            PointF aFilletPoint = computeFilletPoint(aPoint, prevPoint, nextPoint, normal.x * distance, normal.y * distance, isInconvexHull, isInconvexHull);
            if (aFilletPoint != null) {
                outputPoints.add(aFilletPoint);
            } else {
                outputPoints.add(new PointF(0.0f, 0.0f));
            }
        }
        return outputPoints;
    }

    // Ray casting: toggles on every polygon edge crossed by a horizontal ray from p.
    public static boolean containsPoint(List polyPoints, PointF p) {
        int j = polyPoints.size() - 1;
        boolean c = false;
        for (int i = 0; i < polyPoints.size(); i++) {
            // An edge counts only if its endpoints lie on opposite sides of the horizontal line
            // through p, which also keeps the denominator nonzero, and the crossing lies right of
            // p. For square (0,0),(10,0),(10,10),(0,10) and p (5,5), only the right edge, crossing
            // at x 10, counts, so the result is true. An empty list gives false.
            if ((((PointF) polyPoints.get(i)).y > p.y) != (((PointF) polyPoints.get(j)).y > p.y) && p.x < ((((PointF) polyPoints.get(j)).x - ((PointF) polyPoints.get(i)).x) * (p.y - ((PointF) polyPoints.get(i)).y)) / (((PointF) polyPoints.get(j)).y - ((PointF) polyPoints.get(i)).y) + ((PointF) polyPoints.get(i)).x) {
                c = !c;
            }
            j = i;
        }
        return c;
    }


    /**
     * Writes the center and the touching points toward startPoint and endPoint into
     * circleCenterAndTangentPoints (three slots). The start angle and sweep, in degrees as
     * Path.arcTo takes them, go into arcAngles (two slots).
     */
    public static void computeArcAngles(PointF vertexPoint, PointF startPoint, PointF endPoint, float radius, double[] arcAngles, PointF[] circleCenterAndTangentPoints, boolean clockWise) {

        circleCenterAndTangentPoints[0] = computeCircleCenter(vertexPoint, startPoint, endPoint, radius);
        // Collinear neighbours give no center; the corner stays sharp with a zero sweep at the vertex.
        if (circleCenterAndTangentPoints[0] == null || !(circleCenterAndTangentPoints[0].x < Float.MAX_VALUE) || !(circleCenterAndTangentPoints[0].y < Float.MAX_VALUE)) {
            // A center one radius left of the vertex puts angle 0 of that circle on the vertex, so
            // the zero sweep stays there.
            circleCenterAndTangentPoints[0] = new PointF(vertexPoint.x - radius, vertexPoint.y);
            circleCenterAndTangentPoints[1] = new PointF(vertexPoint.x, vertexPoint.y);
            circleCenterAndTangentPoints[2] = new PointF(vertexPoint.x, vertexPoint.y);
            arcAngles[0] = 0.0d;
            arcAngles[1] = 0.0d;
            return;
        }


        // Each radius meets its edge at a right angle, so the vertex-to-touching-point distance is
        // sqrt(d² − r²), with d the vertex-to-center distance. For vertex (0,0), neighbours (10,0)
        // and (0,10) and radius 2: the center is (2,2), d² is 8 and the length is 2, giving
        // touching points (2,0) and (0,2).
        double tangentLength = Math.sqrt((vertexPoint.x - circleCenterAndTangentPoints[0].x) * (vertexPoint.x - circleCenterAndTangentPoints[0].x) + (vertexPoint.y - circleCenterAndTangentPoints[0].y) * (vertexPoint.y - circleCenterAndTangentPoints[0].y) - radius * radius);

        circleCenterAndTangentPoints[1] = movePointToward(vertexPoint, startPoint, tangentLength);
        circleCenterAndTangentPoints[2] = movePointToward(vertexPoint, endPoint, tangentLength);


        // 2·acos(r/d); the example gives 2·acos(0.707) = 90°.
        double arcDegree = 2 * Math.acos(radius / (Math.sqrt((vertexPoint.x - circleCenterAndTangentPoints[0].x) * (vertexPoint.x - circleCenterAndTangentPoints[0].x) + (vertexPoint.y - circleCenterAndTangentPoints[0].y) * (vertexPoint.y - circleCenterAndTangentPoints[0].y))));


        double a1 = Math.atan2(circleCenterAndTangentPoints[1].y - circleCenterAndTangentPoints[0].y, circleCenterAndTangentPoints[1].x - circleCenterAndTangentPoints[0].x);
        double a2 = Math.atan2(circleCenterAndTangentPoints[2].y - circleCenterAndTangentPoints[0].y, circleCenterAndTangentPoints[2].x - circleCenterAndTangentPoints[0].x);

        // In the example a1 is −90° and a2 is 180°. With clockWise set, the sweep starts as their
        // raw difference; otherwise it starts as the positive arc angle.
        double swipDegree = clockWise ? (a2 - a1) : arcDegree;


        arcAngles[0] = Math.toDegrees(a1);
        arcAngles[1] = Math.toDegrees(swipDegree);

        double angle = Math.toDegrees(arcDegree);

        // A sweep whose size is more than one degree off the arc angle becomes minus the arc
        // angle. The example's 270° against 90° becomes −90°, running from −90° to 180°. The
        // positive arc angle always passes.
        if (Math.abs(angle - Math.abs(arcAngles[1])) > 1.0) {
            arcAngles[1] = -angle;
        }

    }

    public static void buildRoundedPath(Path path, List vertexPoints, float radius) {
        PointF vertexPoint;
        path.reset();
        PointF[] lastpts = null;
        double[] angles = null;
        ArrayList ptsArray = convexHull(vertexPoints);
        for (int i = 0; i < vertexPoints.size(); i++) {
            if (radius != 0.0f && vertexPoints.size() >= 3) {
                boolean isInconvexHull = false;
                Iterator it = ptsArray.iterator();
                // The flag ends true only when the hull is non-empty and no entry is this same
                // object, that is, for vertices off the hull; it is passed as computeArcAngles'
                // clockWise.
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (((PointF) it.next()) == vertexPoints.get(i)) {
                        isInconvexHull = false;
                        break;
                    } else {
                        isInconvexHull = true;
                    }
                }
                vertexPoint = new PointF(((PointF) vertexPoints.get(i)).x, ((PointF) vertexPoints.get(i)).y);
                PointF start = new PointF();
                PointF end = new PointF();
                // Neighbours wrap: the first vertex's previous point is the last, and the last
                // vertex's next point is the first.
                if (i == 0) {
                    start.x = ((PointF) vertexPoints.get(vertexPoints.size() - 1)).x;
                    start.y = ((PointF) vertexPoints.get(vertexPoints.size() - 1)).y;
                } else {
                    start.x = ((PointF) vertexPoints.get(i - 1)).x;
                    start.y = ((PointF) vertexPoints.get(i - 1)).y;
                }
                if (i == vertexPoints.size() - 1) {
                    end.x = ((PointF) vertexPoints.get(0)).x;
                    end.y = ((PointF) vertexPoints.get(0)).y;
                } else {
                    end.x = ((PointF) vertexPoints.get(i + 1)).x;
                    end.y = ((PointF) vertexPoints.get(i + 1)).y;
                }
                PointF[] currentpts = new PointF[3];
                double[] angles3 = new double[2];
                computeArcAngles(vertexPoint, start, end, radius, angles3, currentpts, isInconvexHull);
                // The first corner opens the path at its first touching point; each later lineTo
                // draws the straight edge from the previous arc's end.
                if (i == 0) {
                    angles = angles3;
                    path.moveTo(currentpts[1].x, currentpts[1].y);
                } else {
                    angles = angles3;
                    path.lineTo(currentpts[1].x, currentpts[1].y);
                }
                // Square bounds of the fillet circle for arcTo; forceMoveTo false joins the arc to
                // the current point with a line.
                RectF rect = new RectF(currentpts[0].x - radius, currentpts[0].y - radius, currentpts[0].x + radius, currentpts[0].y + radius);
                path.arcTo(rect, (float) angles[0], (float) angles[1], false);
                if (i == 0) {
                    lastpts = currentpts;
                }
                // At the last corner, a line back to the first corner's first touching point
                // (saved when i was 0) closes the outline.
                if (i == vertexPoints.size() - 1) {
                    path.lineTo(lastpts[1].x, lastpts[1].y);
                }
            } else if (i == 0) {
                path.moveTo(((PointF) vertexPoints.get(i)).x, ((PointF) vertexPoints.get(i)).y);
            } else {
                path.lineTo(((PointF) vertexPoints.get(i)).x, ((PointF) vertexPoints.get(i)).y);
            }
        }
    }

    public static void addRoundedRect(Path path, float width, float height, float radius) {
        List corners = new ArrayList();
        corners.add(new PointF(0.0f, 0.0f));
        corners.add(new PointF(width, 0.0f));
        corners.add(new PointF(width, height));
        corners.add(new PointF(0.0f, height));
        buildRoundedPath(path, corners, radius);
    }

    public static void addRegularPolygon(Path path, float size, float centerX, float centerY, int sides, float radius) {
        // 2π divided by the side count, the angle between neighbouring vertices.
        float angle = (float) (6.283185307179586d / ((double) sides));
        List corners = new ArrayList();
        // Vertices sit on a circle of diameter size around the center, the first at angle 0, to
        // the right of it. With four sides, size 100 and center (50,50), they are about (100,50),
        // (50,100), (0,50), (50,0).
        corners.add(new PointF((float) ((((double) (size / 2.0f)) * Math.cos(0.0d)) + ((double) centerX)), (float) (((double) centerY) + (((double) (size / 2.0f)) * Math.sin(0.0d)))));
        for (int i = 1; i < sides; i++) {
            double theta = i * angle;
            corners.add(new PointF((float) ((((double) (size / 2.0f)) * Math.cos(theta)) + ((double) centerX)), (float) (((double) centerY) + (((double) (size / 2.0f)) * Math.sin(theta)))));
        }
        buildRoundedPath(path, corners, radius);
    }

    public static void addCircle(Path path, float radius, int sides, float midPoint) {
        // Diameter radius and center (radius/2, radius/2) fit the polygon in the square from (0,0)
        // to (radius,radius); the last argument becomes the corner radius.
        float radius2 = radius / 2.0f;
        addRegularPolygon(path, radius, radius2, radius2, sides, midPoint);
    }

    /**
     * Moves each point toward the list's average by amount on each axis, except on an axis where
     * the point lies within 1 of the average. Square (0,0),(100,0),(100,100),(0,100) with amount 5
     * and no weights gives (5,5),(95,5),(95,95),(5,95). A zero amount returns a copy.
     */
    public static List expandPoints(List vertexPoints, float amount, RectF allWeight) {
        List outvertexPoints = new ArrayList();
        if (amount == 0.0f) {
            outvertexPoints.addAll(vertexPoints);
        } else {
            PointF vertexPoint = new PointF(0.0f, 0.0f);
            Iterator it = vertexPoints.iterator();
            while (it.hasNext()) {
                PointF temp = (PointF) it.next();
                vertexPoint.x += temp.x;
                vertexPoint.y += temp.y;
            }
            vertexPoint.x /= vertexPoints.size();
            vertexPoint.y /= vertexPoints.size();
            Iterator it2 = vertexPoints.iterator();
            while (it2.hasNext()) {
                PointF temp2 = (PointF) it2.next();
                PointF tempPt = new PointF();
                float fa = amount;
                float fb = amount;
                if (allWeight != null) {
                    // The x shift doubles for points left of the average when allWeight.left is 0,
                    // and for points at or right of it when allWeight.right is 1; y does the same
                    // with top and bottom.
                    fa = ((allWeight.left != 0.0f || temp2.x >= vertexPoint.x) && (allWeight.right != 1.0f || temp2.x < vertexPoint.x)) ? fa : 2.0f * amount;
                    fb = ((allWeight.top != 0.0f || temp2.y >= vertexPoint.y) && (allWeight.bottom != 1.0f || temp2.y < vertexPoint.y)) ? fb : 2.0f * amount;
                }
                if (Math.abs(vertexPoint.x - temp2.x) >= 1.0f) {
                    if (temp2.x < vertexPoint.x) {
                        tempPt.x = temp2.x + fa;
                    } else if (temp2.x > vertexPoint.x) {
                        tempPt.x = temp2.x - fa;
                    }
                } else {
                    tempPt.x = temp2.x;
                }
                if (Math.abs(vertexPoint.y - temp2.y) >= 1.0f) {
                    if (temp2.y < vertexPoint.y) {
                        tempPt.y = temp2.y + fb;
                    } else if (temp2.y > vertexPoint.y) {
                        tempPt.y = temp2.y - fb;
                    }
                } else {
                    tempPt.y = temp2.y;
                }
                outvertexPoints.add(tempPt);
            }
        }
        return outvertexPoints;
    }

    /**
     * Returns new points, each moved by its normal times amount; every point needs a map entry.
     */
    public static List offsetPointsByMap(List vertexPoints, float amount, HashMap normalMap) {
        List outvertexPoints = new ArrayList();
        Iterator it = vertexPoints.iterator();
        while (it.hasNext()) {
            PointF temp = (PointF) it.next();
            PointF xy = (PointF) normalMap.get(temp);
            outvertexPoints.add(new PointF(temp.x + (xy.x * amount), temp.y + (xy.y * amount)));
        }
        return outvertexPoints;
    }

    /**
     * Shifts points relative to the vertex at index, whose neighbours wrap around the list.
     * Coordinates are set only when both neighbours share an x; otherwise every entry is a new
     * PointF with default coordinates. The weighting matches expandPoints but compares with the
     * vertex instead of the average.
     */
    public static List computeOffsetPoints(List vertexPoints, int index, float amount, RectF allWeight) {
        PointF prevPoint;
        PointF nextPoint;
        List outvertexPoints = new ArrayList();
        PointF vertexPoint = (PointF) vertexPoints.get(index);
        if (index > 0) {
            prevPoint = (PointF) vertexPoints.get(index - 1);
        } else {
            prevPoint = (PointF) vertexPoints.get(vertexPoints.size() - 1);
        }
        if (index < vertexPoints.size() - 1) {
            nextPoint = (PointF) vertexPoints.get(index + 1);
        } else {
            nextPoint = (PointF) vertexPoints.get(0);
        }
        Iterator it = vertexPoints.iterator();
        while (it.hasNext()) {
            PointF temp = (PointF) it.next();
            PointF tempPt = new PointF();
            float fw = amount;
            float fh = amount;
            if (allWeight != null) {
                fw = ((allWeight.left != 0.0f || temp.x >= vertexPoint.x) && (allWeight.right != 1.0f || temp.x < vertexPoint.x)) ? fw : 2.0f * amount;
                fh = ((allWeight.top != 0.0f || temp.y >= vertexPoint.y) && (allWeight.bottom != 1.0f || temp.y < vertexPoint.y)) ? fh : 2.0f * amount;
            }
            if (prevPoint.x == nextPoint.x) {
                boolean onLeft = false;
                // Points with a smaller x than the vertex count as left and move right by fw. A
                // point at the vertex's x counts as left only when the previous neighbour lies
                // left of the vertex. All others move left.
                if (prevPoint.x < vertexPoint.x) {
                    if (temp.x <= vertexPoint.x) {
                        onLeft = true;
                    }
                } else if (temp.x < vertexPoint.x) {
                    onLeft = true;
                }
                if (onLeft) {
                    tempPt.x = temp.x + fw;
                } else {
                    tempPt.x = temp.x - fw;
                }
                // Matched by identity, the neighbours move away from the vertex's y by the
                // unweighted amount, and the vertex keeps its y; all other points move toward that
                // y by fh.
                if (temp == prevPoint || temp == nextPoint || temp == vertexPoint) {
                    if (temp == prevPoint || temp == nextPoint) {
                        if (temp.y < vertexPoint.y) {
                            tempPt.y = temp.y - amount;
                        } else {
                            tempPt.y = temp.y + amount;
                        }
                    } else {
                        tempPt.y = temp.y;
                    }
                } else if (temp.y < vertexPoint.y) {
                    tempPt.y = temp.y + fh;
                } else {
                    tempPt.y = temp.y - fh;
                }
            }
            outvertexPoints.add(tempPt);
        }
        return outvertexPoints;
    }


    /**
     * Tries the four points at distance1 from the start edge's line and distance2 from the end
     * edge's line, one per side combination, in fixed order. It returns the first that
     * isValidTangent accepts, or null.
     */
    public static PointF computeFilletPoint(PointF vertexPoint, PointF startPoint, PointF endPoint, float distance1, float distance2, boolean clockWise1, boolean clockWise2) {

        double[] coff1 = lineCoefficients(vertexPoint, startPoint);
        double[] coff2 = lineCoefficients(vertexPoint, endPoint);

        double lanA = Math.sqrt(coff1[0] * coff1[0] + coff1[1] * coff1[1]);
        double lanB = Math.sqrt(coff2[0] * coff2[0] + coff2[1] * coff2[1]);

        // Candidate centers lie on the lines parallel to both edges, on either side.
        double la = (distance1 * lanA) - coff1[2];
        double lsb = (distance2 * lanB) - coff2[2];
        double lb = (-distance1 * lanA) - coff1[2];
        double llb = (-distance2 * lanB) - coff2[2];
        // intersectLines solves a·x + b·y = c, so c = ±d·|normal| − C picks the line where A·x +
        // B·y + C = ±d·|normal|, which lies at signed distance ±d from the edge line.
        PointF resa = intersectLines(coff1[0], coff1[1], la, coff2[0], coff2[1], lsb);
        PointF resb = intersectLines(coff1[0], coff1[1], la, coff2[0], coff2[1], llb);
        PointF resc = intersectLines(coff1[0], coff1[1], lb, coff2[0], coff2[1], lsb);
        PointF resd = intersectLines(coff1[0], coff1[1], lb, coff2[0], coff2[1], llb);
        if (isValidTangent(coff1, coff2, startPoint, endPoint, resa, clockWise1, clockWise2)) {
            return resa;
        }
        if (isValidTangent(coff1, coff2, startPoint, endPoint, resb, clockWise1, clockWise2)) {
            return resb;
        }
        if (isValidTangent(coff1, coff2, startPoint, endPoint, resc, clockWise1, clockWise2)) {
            return resc;
        }
        if (isValidTangent(coff1, coff2, startPoint, endPoint, resd, clockWise1, clockWise2)) {
            return resd;
        }
        return null;
    }

    private static boolean isValidTangent(double[] lineCoff1, double[] lineCoff2, PointF A, PointF B, PointF C, boolean clockWise1, boolean clockWise2) {
        // Rejects both non-results of intersectLines.
        if (C == null || !(C.x < Float.MAX_VALUE) || !(C.y < Float.MAX_VALUE)) {
            return false;
        }
        double t11 = (lineCoff1[0] * C.x) + (lineCoff1[1] * C.y) + lineCoff1[2];
        double t12 = (lineCoff1[0] * B.x) + (lineCoff1[1] * B.y) + lineCoff1[2];
        double t21 = (lineCoff2[0] * C.x) + (lineCoff2[1] * C.y) + lineCoff2[2];
        double t22 = (lineCoff2[0] * A.x) + (lineCoff2[1] * A.y) + lineCoff2[2];
        // A product is positive when C lies on the same side of one edge line as the far end of
        // the other edge. Both tests must equal the flags: with both flags true, C must lie inside
        // the corner; with both false, C must lie on the other side of, or on, both lines.
        // Double.MIN_VALUE makes each test strictly positive.
        return t11 * t12 > Double.MIN_VALUE == clockWise2 && t21 * t22 > Double.MIN_VALUE == clockWise1;
    }


    public static boolean isCounterClockwise(PointF p1, PointF p2, PointF p3) {

        // Coordinates are truncated to int. The expression is the negated cross product of p1→p2
        // and p2→p3: (0,0),(1,0),(1,1) gives −1, so the result is true. Collinear triples, even
        // ones made collinear by truncation, give false.
        return ((((int) p2.y - (int) p1.y) * ((int) p3.x - (int) p2.x)) - (((int) p2.x - (int) p1.x) * ((int) p3.y - (int) p2.y))) < 0;
    }

    // Gift wrapping (Jarvis march); returns the hull points in input order.
    public static ArrayList convexHull(List pts) {
        ArrayList hull = new ArrayList();
        int size = pts.size();
        if (size < 3) {
            Iterator it = pts.iterator();
            while (it.hasNext()) {
                hull.add((PointF) it.next());
            }
            return hull;
        }
        int leftMost = 0;
        int[] next = new int[size];
        Arrays.fill(next, -1);
        for (int i = 1; i < size; i++) {
            // Leftmost by truncated x; ties keep the earliest index.
            if (((int) ((PointF) pts.get(i)).x) < ((int) ((PointF) pts.get(leftMost)).x)) {
                leftMost = i;
            }
        }
        int i2 = leftMost;
        while (true) {
            int q = (i2 + 1) % size;
            for (int i3 = 0; i3 < size; i3++) {
                // q starts at the following index and is replaced by every i3 for which
                // current→i3→q passes isCounterClockwise.
                if (isCounterClockwise((PointF) pts.get(i2), (PointF) pts.get(i3), (PointF) pts.get(q))) {
                    q = i3;
                }
            }
            // next marks the walked points, and entries left at −1 are left out of the result; the
            // walk ends on returning to leftMost.
            next[i2] = q;
            i2 = q;
            if (q == leftMost) {
                break;
            }
        }
        for (int i4 = 0; i4 < size; i4++) {
            if (next[i4] != -1) {
                hull.add((PointF) pts.get(i4));
            }
        }
        return hull;
    }

    // Coefficients {A, B, C} of the line A*x + B*y + C = 0 through both points.
    public static double[] lineCoefficients(PointF a, PointF b) {

        // For (0,0) and (10,0) this gives {0, −10, 0}, that is, −10·y = 0; (A, B) is a normal as
        // long as the segment.
        return new double[]{b.y - a.y, a.x - b.x, (b.x * a.y) - (a.x * b.y)};
    }

    public static PointF intersectLines(double a1, double b1, double c1, double a2, double b2, double c2) {

        // Cramer's rule for a1·x + b1·y = c1 and a2·x + b2·y = c2. With a zero determinant it
        // returns the MAX_VALUE point if dx is also zero, and null otherwise; isValidTangent and
        // computeArcAngles reject both.
        double d = (a1 * b2) - (b1 * a2);
        double dx = (c1 * b2) - (b1 * c2);
        double dy = (a1 * c2) - (c1 * a2);
        if (d == 0.0d && dx == 0.0d) {
            return new PointF(Float.MAX_VALUE, Float.MAX_VALUE);
        } else if (d == 0.0d && dx != 0.0d) {
            return null;
        } else {
            return new PointF((float) (dx / d), (float) (dy / d));
        }
    }

    /**
     * a is the corner. t3 is c's side of line a–b and t2 is b's side of line a–c, and each branch
     * takes the parallel at distance r on that side, putting the center inside the corner. For a
     * (0,0), b (10,0), c (0,10) and r 2: t3 is −100 and t2 is 100, so the first branch solves 10·y
     * = 20 and 10·x = 20, giving (2,2).
     */
    public static PointF computeCircleCenter(PointF a, PointF b, PointF c, float r) {

        double[] coff1 = lineCoefficients(a, b);
        double[] coff2 = lineCoefficients(a, c);
        double t2 = (coff2[0] * b.x) + (coff2[1] * b.y) + coff2[2];
        double t3 = (coff1[0] * c.x) + (coff1[1] * c.y) + coff1[2];

        double lanA = Math.sqrt(coff1[0] * coff1[0] + coff1[1] * coff1[1]);
        double lanB = Math.sqrt(coff2[0] * coff2[0] + coff2[1] * coff2[1]);
        PointF resa;
        PointF resc;
        if (t3 <= 0.0d) {
            if (t2 > 0.0d) {
                resc = intersectLines(-coff1[0], -coff1[1], (r * lanA) + coff1[2], coff2[0], coff2[1], (r * lanB) - coff2[2]);
            } else {
                resc = intersectLines(-coff1[0], -coff1[1], (r * lanA) + coff1[2], -coff2[0], -coff2[1], (r * lanB) + coff2[2]);
            }
            return resc;
        } else if (t2 > 0.0d) {
            resa = intersectLines(coff1[0], coff1[1], (r * lanA) - coff1[2], coff2[0], coff2[1], (r * lanB) - coff2[2]);
        } else {
            resa = intersectLines(coff1[0], coff1[1], (r * lanA) - coff1[2], -coff2[0], -coff2[1], (r * lanB) + coff2[2]);
        }
        return resa;
    }

    /**
     * Computes from + (toward − from)·distance/length from absolute offsets and per-axis
     * direction; (0,0) toward (10,0) by 2 gives (2,0). A zero distance returns a copy.
     */
    public static PointF movePointToward(PointF from, PointF toward, double distance) {
        if (distance == 0.0d) {
            return new PointF(from.x, from.y);
        }
        PointF option = new PointF();
        float lan = (float) Math.sqrt((from.x - toward.x) * (from.x - toward.x) + (from.y - toward.y) * (from.y - toward.y));
        double offsetX = (Math.abs(from.x - toward.x) * distance) / lan;
        double offsetY = (Math.abs(from.y - toward.y) * distance) / lan;
        if (((double) from.x) > ((double) toward.x)) {
            option.x = (float) (((double) from.x) - offsetX);
        } else {
            option.x = (float) (((double) from.x) + offsetX);
        }
        if (((double) from.y) > ((double) toward.y)) {
            option.y = (float) (((double) from.y) - offsetY);
        } else {
            option.y = (float) (((double) from.y) + offsetY);
        }
        return option;
    }
}
