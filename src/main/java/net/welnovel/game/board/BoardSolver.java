/*
 * Builds boards of paired tiles and finds pairs that can be linked, on int grids indexed [x][y]
 * where -1 is empty and other values are tile types. findHint pairs equal interior tiles and asks
 * findPath about each pair. findPath tries a clear straight run, then one bend through
 * findTurnPoint, then two bends through findCornerPoints, which walks out from the first point and
 * passes each free cell back to findTurnPoint.
 */
package net.welnovel.game.board;

import android.graphics.Point;

import java.util.ArrayList;

import net.welnovel.util.RandomUtil;
import net.welnovel.game.board2.Board;

public class BoardSolver {

    /**
     * Returns the first linkable pair in scan order as a two-point list, or null. The two Points
     * are made once per call and moved with set, so the list holds them at their last positions.
     */
    public static ArrayList findHint(int[][] map) {
        Point point1 = new Point(); //坐标信息
        Point point2 = new Point();
        for (int x1 = 1; x1 < map.length - 1; ++x1) {
            for (int y1 = 1; y1 < map[x1].length - 1; ++y1) {
                if (map[x1][y1] > -1) {
                    //point1 有值, 从该点开始匹配
                    point1.set(x1, y1);
                    for (int x2 = 1; x2 < map.length - 1; ++x2) {
                        for (int y2 = 1; y2 < map[x2].length - 1; ++y2) {
                            if (x1 == x2 && y1 == y2) {
                                continue;
                            }
                            // The first cell holds a tile, so equality also rules out empty
                            // partners.
                            if (map[x1][y1] == map[x2][y2]) {
                                //更新 point2 的值
                                point2.set(x2, y2);
                                //调用子函数进行判断
                                ArrayList path = findPath(map, point1, point2);

                                //当返回不为空时,返回这两个点
                                if (path != null) {
                                    ArrayList pair = new ArrayList();
                                    pair.add(point1);
                                    pair.add(point2);
                                    return pair;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 判断两点能否联通  1到3条直线连接
     */
    public static ArrayList findPath(int[][] map, Point point1, Point point2) {
        //要返回的路径点数组
        ArrayList path = new ArrayList();
        //在同一条水平线上
        if (isHorizontalClear(map, point1, point2)) {
            // A path lists both ends with any bends between them, so 2, 3 or 4 points mean 0, 1 or
            // 2 bends.
            path.add(point1);
            path.add(point2);
        }
        //在同一条垂直线上
        else if (isVerticalClear(map, point1, point2)) {
            path.add(point1);
            path.add(point2);
        }
        //判断一个拐点联通的情况
        else if (null != findTurnPoint(map, point1, point2)) {
            Point turn = findTurnPoint(map, point1, point2);
            path.add(point1);
            path.add(turn);
            path.add(point2);
        }
        //判断两个拐点联通的情况
        else if (null != findCornerPoints(map, point1, point2)) {
            Point turn[] = findCornerPoints(map, point1, point2);
            path.add(point1);
            path.add(turn[0]);
            path.add(turn[1]);
            path.add(point2);
        }
        //如果前面的情况都不符合，那么就将路径设置为空
        else {
            path = null;
        }
        return path;
    }

    public static int[][] createBoard(int rows, int columns, int tiles) {
        int[][] board = new int[rows][columns];

        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < columns; col++) {
                board[row][col] = -1;
            }
        }

        // place some vertical pairs of equal tiles first
        int pairs = 6 + 1 - tiles / 2;
        // pairs is 7 minus tiles / 2 in integer division: tiles 4 or 5 give 5 vertical pairs, and
        // tiles 14 or more give none.
        if (pairs > 0) {
            int placed = 0;
            // Retries until each pair finds a free vertical slot; this never ends if the board has too
            // few of them.
            while (placed < pairs) {
                int x = RandomUtil.nextInt(rows - 3) + 1;
                int y = RandomUtil.nextInt(columns - 3) + 1;
                // Both the cell and the next one along x must be empty, so pairs never overlap.
                if (board[x][y] == -1 && board[x + 1][y] == -1) {
                    board[x][y] = RandomUtil.nextInt(32);
                    board[x + 1][y] = board[x][y];
                    placed++;
                }
            }
        }

        shuffleBoard(board);

        return board;
    }

    /**
     * Returns the first two cells with the same tile, without checking any link, or null. Bounds
     * come from Board.rowCount and Board.columnCount rather than from the map, so the map must be
     * at least that large.
     */
    public static ArrayList findFallbackHint(int[][] map) {
        int offset = RandomUtil.nextInt(Board.rowCount / 2);
        // The scan starts at a random row and wraps: with rowCount 12, startRow is 4 plus a value
        // from nextInt(6). Rows from startRow onward are tried first, then the loop below tries
        // rows 1 to startRow - 1. The partner search always covers the whole interior.
        int startRow = Board.rowCount / 3 + offset;
        for (int x1 = startRow; x1 < Board.rowCount - 1; ++x1) {
            for (int y1 = 1; y1 < Board.columnCount - 1; ++y1) {
                if (map[x1][y1] > -1) {
                    for (int x2 = 1; x2 < Board.rowCount - 1; ++x2) {
                        for (int y2 = 1; y2 < Board.columnCount - 1; ++y2) {
                            if (x1 == x2 && y1 == y2) {
                                continue;
                            }
                            if (map[x1][y1] == map[x2][y2]) {
                                ArrayList path = new ArrayList();
                                path.add(new Point(x1, y1));
                                path.add(new Point(x2, y2));
                                return path;
                            }
                        }
                    }
                }
            }
        }

        for (int x1 = 1; x1 < startRow; ++x1) {
            for (int y1 = 1; y1 < Board.columnCount - 1; ++y1) {
                if (map[x1][y1] > -1) {
                    for (int x2 = 1; x2 < Board.rowCount - 1; ++x2) {
                        for (int y2 = 1; y2 < Board.columnCount - 1; ++y2) {
                            if (x1 == x2 && y1 == y2) {
                                continue;
                            }
                            if (map[x1][y1] == map[x2][y2]) {
                                ArrayList path = new ArrayList();
                                path.add(new Point(x1, y1));
                                path.add(new Point(x2, y2));
                                return path;
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    /**
     * True when both points share y and every cell strictly between them along x is empty. The end
     * cells are not checked, and neighbouring points pass because there is nothing between them.
     */
    private static boolean isHorizontalClear(int[][] map, Point p1, Point p2) {
        if (p1.y == p2.y) {
            int y = p1.y;
            int min = Math.min(p1.x, p2.x);
            int max = Math.max(p1.x, p2.x);
            for (int i = min + 1; i < max; ++i) {
                if (map[i][y] > -1) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    private static boolean isVerticalClear(int[][] map, Point p1, Point p2) {
        if (p1.x == p2.x) {
            int x = p1.x;
            int min = Math.min(p1.y, p2.y);
            int max = Math.max(p1.y, p2.y);
            for (int j = min + 1; j < max; ++j) {
                if (map[x][j] > -1) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Looks for one bend. The points are ordered by x. The first walk goes from the smaller-x
     * point toward larger x along its own y; the second goes from the larger-x point toward
     * smaller x along its own y. A tile ends a walk, and an empty cell is returned if a clear run
     * along y reaches the other point. Points sharing x get two empty walks and null. Example:
     * (2,3) and (5,6) try (3,3) and (4,3), whose x is not 5, then (5,3), which is returned if
     * (5,4) and (5,5) are empty.
     */
    private static Point findTurnPoint(int[][] map, Point p1, Point p2) {
        Point turn = new Point();
        int i1, i2, j1;
        Point p3; //介质点
        if (p1.x < p2.x) {
            //设p1.x 为 i1, p1.y 为 j1
            i1 = p1.x;
            j1 = p1.y;
            i2 = p2.x;
            p3 = p2;
        } else {
            i1 = p2.x;
            j1 = p2.y;
            i2 = p1.x;
            p3 = p1;
        }

        for (int x = i1 + 1; x <= i2; ++x) {
            //判断点是否为空
            if (map[x][j1] > -1) {
                break;
            }
            //更新点的坐标信息
            turn.set(x, j1);
            //调用子函数
            if (isVerticalClear(map, turn, p3)) {
                return turn;
            }
        }


        int j2;
        Point p0;
        if(p3 == p1) {
            j2 = p1.y;
            p0 = p2;
        } else {
            j2 = p2.y;
            p0 = p1;
        }

        for(int x = i2 - 1; x >= i1; --x) {
            if (map[x][j2] > -1) {
                break;
            }
            turn.set(x, j2);
            if (isVerticalClear(map, turn, p0)) {
                return turn;
            }
        }
        return null;
    }

    /**
     * Looks for two bends by walking from p1 in both directions of x and then of y, each walk
     * stopping at a tile. It returns the first empty cell that findTurnPoint links to p2, together
     * with that bend. Walks may reach index 0 and the last index, so routes can use the outer
     * ring.
     */
    private static Point[] findCornerPoints(int[][] map, Point p1, Point p2) {
        Point corner = new Point();
        int x1 = p1.x, y1 = p1.y;

        for (int x = x1 + 1; x < map.length; ++x) {
            if (map[x][y1] > -1) {
                break;
            }
            corner.set(x,y1);
            Point turn2 = findTurnPoint(map, corner, p2);
            if (turn2 != null)
                return new Point[] {corner,turn2};
        }

        for (int x = x1 - 1; x >= 0; --x) {
            if (map[x][y1] > -1) {
                break;
            }
            corner.set(x,y1);
            Point turn2 = findTurnPoint(map, corner, p2);
            if (turn2 != null)
                return new Point[] {corner,turn2};
        }

        for (int y = y1 + 1; y < map[x1].length; ++y) {
            if (map[x1][y] > -1) {
                break;
            }
            corner.set(x1,y);
            Point turn2 = findTurnPoint(map, corner, p2);
            if (turn2 != null)
                return new Point[] {corner,turn2};
        }

        for (int y = y1 - 1; y >= 0; --y) {
            if (map[x1][y] > -1) {
                break;
            }
            corner.set(x1,y);
            Point turn2 = findTurnPoint(map, corner, p2);
            if (turn2 != null)
                return new Point[] {corner,turn2};
        }

        return null;
    }

    /**
     * Fills each empty interior cell, in row-major order, with a random tile. Each one gets a
     * partner drawn at random from empties, the interior codes not yet drawn, and the draw repeats
     * until the drawn cell is empty.
     */
    private static void shuffleBoard(int[][] board) {
        ArrayList<Integer> empties = new ArrayList<>();
        int rows = board.length;
        int columns = board[0].length;
        for (int row = 1; row < rows - 1; row++) {
            for (int col = 1; col < columns - 1; col++) {
                // Encodes a cell as row * columns + col and decodes with / columns and % columns.
                empties.add(row * columns + col);
            }
        }

        for (int row = 1; row < rows - 1; row++) {
            for (int col = 1; col < columns - 1; col++) {
                if (board[row][col] == -1) { //add a new tile on this position
                    // Writing the tile first means that drawing this cell's own code finds it
                    // filled, so a cell is never its own partner.
                    board[row][col] = RandomUtil.nextInt(32);
                    boolean searching = true;
                    while (searching) {
                        int cell = empties.get(RandomUtil.nextInt(empties.size()));
                        int x = cell / columns;
                        int y = cell % columns;
                        if (board[x][y] == -1) { //x, y is empty
                            board[x][y] = board[row][col];
                            searching = false;
                        }
                        // Each drawn code is dropped, filled or not. indexOf is needed because
                        // remove with an int removes by position: with columns 10, cell (3,4) has
                        // code 34, and remove(34) would drop the 35th entry.
                        empties.remove(empties.indexOf(cell));
                    }
                } else {
                    // A filled cell's code may already be gone if it was drawn as a partner, hence
                    // the check.
                    int index = empties.indexOf(row * columns + col);
                    if (index >= 0) {
                        empties.remove(index);
                    }
                }
            }
        }
    }
}
