/*
 * Renders text as a QR code into an Android bitmap, drawing each dark module in a chosen style:
 * image tiles, circles, random-size circles, regular polygons, stars or rounded squares. Each draw
 * method encodes the content with ZXing into a BitMatrix. It then calls findModuleSize to get the
 * symbol's pixel bounds and module size, and walks the module centres, painting only the dark
 * ones. The five colour-based styles share one paint setup: a solid colour or a vertical gradient.
 * The tiled, polygon, star and random-dot styles treat the three finder corners specially.
 * overlayCenterBitmap can then stamp an image into the middle of a returned bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 二维码渲染算法类
 */
public class QrCodeBitmapRenderer {

  /**
   * 根据传入的 Bitmap 数组生成平铺显示的二维码 Bitmap，三个定位点区域使用 finderBitmap
   */
  public static Bitmap drawTiledQrCode(String content, int w, Bitmap[] prepares, Bitmap finderBitmap) {
    // Checked before encoding because the tile choice below indexes prepares for every dark
    // module.
    if (prepares == null || prepares.length == 0) {
      return null;
    }
    // Any exception returns null, including the encoder rejecting empty or over-long content, or a
    // null entry in prepares.
    try {
      int preLen = prepares.length;
      Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
      // Level H is the highest QR error-correction level, letting about 30% of codewords be
      // recovered. It is the same in every draw method.
      hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
      hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
      // With no quiet zone the symbol sits at or near the matrix edge. The matrix may still differ
      // from w, so width and height are read back from the matrix.
      hints.put(EncodeHintType.MARGIN, 0);
      BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, w, w, hints);
      Rect rect = new Rect();
      // Fills rect with the first and last dark pixel columns and rows, and returns how many
      // pixels one module spans. All sampling below depends on these two results.
      int min = findModuleSize(bitMatrix, rect);
      int width = bitMatrix.getWidth();
      int height = bitMatrix.getHeight();
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      // Sampling at module centres rather than every pixel reads each module once. Example:
      // rect.left 10 and min 4 give half 2 and samples at x = 12, 16, 20 and so on.
      int half = min / 2;
      int x0 = rect.left + half;
      int y0 = rect.top + half;
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      // Seven modules is the side of a finder pattern. Offsets within p of a corner of rect count
      // as finder area.
      int p = min * 7;

      // rect.right and rect.bottom are inclusive pixel positions, so the last module centre still
      // passes the <= test. Example: 21 modules of 4 px from 10 give right 93 and a last centre at
      // 92.
      for (int x = x0; x <= rect.right; x += min) {
        for (int y = y0; y <= rect.bottom; y += min) {
          if (bitMatrix.get(x, y)) {
            Bitmap bm;
            // Only the top-left, top-right and bottom-left corners are tested, since QR codes have
            // no finder at the bottom-right.
            if (x <= rect.left + p && y <= rect.top + p) {
              // 左上
              bm = finderBitmap;
            } else if (x >= rect.right - p && y <= rect.top + p) {
              // 右上
              bm = finderBitmap;
            } else if (x <= rect.left + p && y >= rect.bottom - p) {
              // 左下
              bm = finderBitmap;
            } else if (preLen == 1) {
              bm = prepares[0];
            } else {
              // Math.random() is below 1, so p1 falls in 0..preLen-1. The clamp keeps the index in
              // range regardless.
              int p1 = (int) (preLen * Math.random());
              bm = prepares[p1 >= preLen ? preLen - 1 : p1];
            }
            // The tile is scaled into a 2*half square around the centre. For an odd min this
            // leaves a one-pixel gap, e.g. min 5 gives a 4-pixel tile.
            canvas.drawBitmap(bm,
                new Rect(0, 0, bm.getWidth(), bm.getHeight()),
                new RectF(x - half, y - half, x + half, y + half),
                paint);
          }
        }
      }
      // Light modules are never drawn, so their pixels keep the state createBitmap gave them.
      return bitmap;
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * 根据传入的文本生成点状二维码 Bitmap
   */
  public static Bitmap drawDotQrCode(String content, int w, int color, int colorEnd) {
    try {
      Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
      hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
      hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
      hints.put(EncodeHintType.MARGIN, 0);
      BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, w, w, hints);
      Rect rect = new Rect();
      int min = findModuleSize(bitMatrix, rect);
      int width = bitMatrix.getWidth();
      int height = bitMatrix.getHeight();
      Paint paint = new Paint();
      // A solid colour is used only when color is not white and colorEnd is white. Example: black
      // and white give solid black, while red and blue, or white and white, go to the gradient.
      if (color != Color.WHITE && colorEnd == Color.WHITE) {
        paint.setColor(color);
      } else {
        // The gradient runs top to bottom over the bitmap's height. MIRROR matters only outside
        // 0..height, which the drawing never reaches.
        Shader shader = new LinearGradient(0, 0, 0, height,
            color, colorEnd, Shader.TileMode.MIRROR);
        paint.setShader(shader);
      }
      paint.setStyle(Paint.Style.FILL);
      paint.setAntiAlias(true);
      int half = min / 2;
      int x0 = rect.left + half;
      int y0 = rect.top + half;
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      for (int x = x0; x <= rect.right; x += min) {
        for (int y = y0; y <= rect.bottom; y += min) {
          if (bitMatrix.get(x, y)) {
            // A radius of half gives a diameter no wider than one module, so neighbouring dots
            // touch at most.
            canvas.drawCircle(x, y, half, paint);
          }
        }
      }
      return bitmap;
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * 根据传入的文本生成多边形二维码 Bitmap，三个定位点区域画成方块
   */
  public static Bitmap drawPolygonQrCode(String content, int w, int n, int color, int colorEnd) {
    try {
      // Fewer than three vertices cannot enclose an area, so n is raised to at least 3.
      n = Math.max(3, n);
      Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
      hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
      hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
      hints.put(EncodeHintType.MARGIN, 0);
      BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, w, w, hints);
      Rect rect = new Rect();
      int min = findModuleSize(bitMatrix, rect);
      int width = bitMatrix.getWidth();
      int height = bitMatrix.getHeight();
      Paint paint = new Paint();
      if (color != Color.WHITE && colorEnd == Color.WHITE) {
        paint.setColor(color);
      } else {
        Shader shader = new LinearGradient(0, 0, 0, height,
            color, colorEnd, Shader.TileMode.MIRROR);
        paint.setShader(shader);
      }
      paint.setStyle(Paint.Style.FILL);
      paint.setAntiAlias(true);
      int half = min / 2;
      int x0 = rect.left + half;
      int y0 = rect.top + half;
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      // The angle between adjacent vertices of the regular n-gon inscribed in a circle of radius
      // half.
      double every = Math.PI * 2 / n;
      Canvas canvas = new Canvas(bitmap);
      int p = min * 7;
      for (int x = x0; x <= rect.right; x += min) {
        for (int y = y0; y <= rect.bottom; y += min) {
          if (!bitMatrix.get(x, y)) {
            continue;
          }
          // Finder modules are drawn as full min-by-min squares, so adjacent ones join into solid
          // blocks.
          if (x <= rect.left + p && y <= rect.top + p
              || x >= rect.right - p && y <= rect.top + p
              || x <= rect.left + p && y >= rect.bottom - p) {
            // 左上、右上、左下
            canvas.drawRect(x - half, y - half, x - half + min, y - half + min, paint);
            continue;
          }
          Path path = new Path();
          // The first vertex is straight up (angle -π/2), and the rest follow clockwise on screen.
          // Example: n = 4 and half 4 give (x, y-4), (x+4, y), (x, y+4), (x-4, y), a diamond.
          path.moveTo(x, y - half);
          for (int i = 1; i < n; i++) {
            // The int casts truncate each vertex to whole pixels, so small shapes lose some
            // symmetry.
            path.lineTo(
                (int) (x + half * Math.cos(every * i - Math.PI / 2)),
                (int) (y + half * Math.sin(every * i - Math.PI / 2)));
          }
          path.close();//将这些点连成封闭的线
          canvas.drawPath(path, paint);
        }
      }
      return bitmap;
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * 根据传入的文本生成随机半径的点状二维码 Bitmap，三个定位点区域半径固定
   */
  public static Bitmap drawRandomDotQrCode(String content, int w, int color, int colorEnd) {
    try {
      Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
      hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
      hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
      hints.put(EncodeHintType.MARGIN, 0);
      BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, w, w, hints);
      Rect rect = new Rect();
      int min = findModuleSize(bitMatrix, rect);
      int width = bitMatrix.getWidth();
      int height = bitMatrix.getHeight();
      Paint paint = new Paint();
      if (color != Color.WHITE && colorEnd == Color.WHITE) {
        paint.setColor(color);
      } else {
        Shader shader = new LinearGradient(0, 0, 0, height,
            color, colorEnd, Shader.TileMode.MIRROR);
        paint.setShader(shader);
      }
      paint.setStyle(Paint.Style.FILL);
      paint.setAntiAlias(true);

      int p = min * 7;
      int half = min / 2;
      int x0 = rect.left + half;
      int y0 = rect.top + half;
      // 创建一个空白的Bitmap，用于存放二维码
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      for (int x = x0; x <= rect.right; x += min) {
        for (int y = y0; y <= rect.bottom; y += min) {
          if (bitMatrix.get(x, y)) {
            int radius;
            // Finder modules keep the full radius so those corners stay solid.
            if (x <= rect.left + p && y <= rect.top + p) {
              // 左上
              radius = half;
            } else if (x >= rect.right - p && y <= rect.top + p) {
              // 右上
              radius = half;
            } else if (x <= rect.left + p && y >= rect.bottom - p) {
              // 左下
              radius = half;
            } else {
              // 计算随机半径
              double r = Math.random() * 0.5 + 0.75;
              // r lies in [0.75, 1.25), so radius ranges from three quarters up to just below one
              // and a quarter of half. Example: half 4 gives r*4 in [3, 5), truncated to 3 or 4.
              radius = (int) (r * half);
            }
            canvas.drawCircle(x, y, radius, paint);
          }
        }
      }
      return bitmap;
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * 根据传入的文本生成带有圆角渐变效果的二维码 Bitmap
   */
  public static Bitmap drawRoundedQrCode(String content, int w, float radiusFactor, int color, int colorEnd) {
    try {
      Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
      hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
      hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
      hints.put(EncodeHintType.MARGIN, 0);
      BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, w, w, hints);
      Rect rect = new Rect();
      int min = findModuleSize(bitMatrix, rect);
      int width = bitMatrix.getWidth();
      int height = bitMatrix.getHeight();
      Paint paint = new Paint();
      if (color != Color.WHITE && colorEnd == Color.WHITE) {
        paint.setColor(color);
      } else {
        Shader shader = new LinearGradient(0, 0, 0, height,
            color, colorEnd, Shader.TileMode.MIRROR);
        paint.setShader(shader);
      }
      paint.setStyle(Paint.Style.FILL);
      paint.setAntiAlias(true);
      int half = min / 2;
      // The factor scales the rounding relative to half a module. Example: half 4 and factor 0.5
      // give cornerRadius 2, while factor 1 rounds an isolated module into a full circle.
      int cornerRadius = (int) (half * radiusFactor);
      int x0 = rect.left + half;
      int y0 = rect.top + half;
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      for (int x = x0; x <= rect.right; x += min) {
        for (int y = y0; y <= rect.bottom; y += min) {
          // (x1, y1) to (x2, y2) is the full min-sized square of this module, so dark neighbours
          // abut without gaps.
          int x1 = x - half;
          int y1 = y - half;
          int x2 = x1 + min;
          int y2 = y1 + min;
          // Each neighbour counts only if it lies inside rect. Off-symbol positions read as light,
          // so edge modules get rounded outer corners.
          boolean hasLeft = (x - min) >= rect.left && bitMatrix.get(x - min, y);
          boolean hasTop = (y - min) >= rect.top && bitMatrix.get(x, y - min);
          boolean hasRight = (x + min) <= rect.right && bitMatrix.get(x + min, y);
          boolean hasBottom = (y + min) <= rect.bottom && bitMatrix.get(x, y + min);
          if (bitMatrix.get(x, y)) {
            // A corner is rounded only when both side neighbours and the diagonal neighbour are
            // all light. Otherwise the corner stays square to stay joined to whatever touches it.
            boolean hasTopLeft = ((x - min) >= rect.left && (y - min) >= rect.top)
                && bitMatrix.get(x - min, y - min);
            boolean hasTopRight = ((x + min) <= rect.right && (y - min) >= rect.top)
                && bitMatrix.get(x + min, y - min);
            boolean hasBottomRight = ((x + min) <= rect.right && (y + min) <= rect.bottom)
                && bitMatrix.get(x + min, y + min);
            boolean hasBottomLeft = ((x - min) >= rect.left && (y + min) <= rect.bottom)
                && bitMatrix.get(x - min, y + min);
            // 计算当前模块的顶点坐标和圆角半径
            Path path = new Path();
            // 对于四个角顶点分别进行特殊处理
            if (!hasLeft && !hasTop && !hasTopLeft) {
              // 左上角
              path.moveTo(x1, y1 + cornerRadius);
              // 绘制圆角矩形的左上角弧线
              RectF topLeftArc = new RectF(x1, y1, x1 + 2 * cornerRadius, y1 + 2 * cornerRadius);
              // Starting at -180° is the arc's left point (x1, y1+cornerRadius), which the path
              // already sits on. A +90° sweep ends at the top point (x1+cornerRadius, y1). With
              // forceMoveTo false, the arc joins the path without a gap.
              path.arcTo(topLeftArc, -180f, 90f, false);
            } else {
              path.moveTo(x1, y1);
            }
            // The other three corners repeat the pattern clockwise. Each corner goes straight to
            // the arc start and sweeps 90°, or takes a plain lineTo to the square corner.
            if (!hasTop && !hasRight && !hasTopRight) {
              // 右上角
              path.lineTo(x2 - cornerRadius, y1);
              // 绘制圆角矩形的右上角弧线
              RectF topRightArc = new RectF(x2 - 2 * cornerRadius, y1, x2, y1 + 2 * cornerRadius);
              path.arcTo(topRightArc, -90f, 90f, false);
            } else {
              path.lineTo(x2, y1);
            }
            if (!hasRight && !hasBottom && !hasBottomRight) {
              // 右下角
              path.lineTo(x2, y2 - cornerRadius);
              // 绘制圆角矩形的右下角弧线
              RectF bottomRightArc = new RectF(x2 - 2 * cornerRadius, y2 - 2 * cornerRadius, x2, y2);
              path.arcTo(bottomRightArc, 0f, 90f, false);
            } else {
              path.lineTo(x2, y2);
            }
            if (!hasBottom && !hasLeft && !hasBottomLeft) {
              // 左下角
              path.lineTo(x1 + cornerRadius, y2);
              // 绘制圆角矩形的左下角弧线
              RectF bottomLeftArc = new RectF(x1, y2 - 2 * cornerRadius, x1 + 2 * cornerRadius, y2);
              path.arcTo(bottomLeftArc, 90f, 90f, false);
            } else {
              path.lineTo(x1, y2);
            }
            path.close();
            canvas.drawPath(path, paint);
          } else {
            // For a light module whose top and left neighbours are both dark, this fills the small
            // piece between the square corner and a quarter-circle. The dark L-shaped join then
            // gets a rounded inner corner. The diagonal neighbour is not consulted here.
            if (hasTop && hasLeft) {
              Path path = new Path();
              path.moveTo(x1, y1 + cornerRadius);
              path.lineTo(x1, y1);
              path.lineTo(x1 + cornerRadius, y1);
              RectF topLeftArc = new RectF(x1, y1, x1 + 2 * cornerRadius, y1 + 2 * cornerRadius);
              // The negative sweep runs from the top point back to the left point, so closing the
              // path bounds only the region outside the arc.
              path.arcTo(topLeftArc, -90f, -90f, false);
              path.close();
              canvas.drawPath(path, paint);
            }
            if (hasTop && hasRight) {
              Path rightTopPath = new Path();
              rightTopPath.moveTo(x2 - cornerRadius, y1);
              rightTopPath.lineTo(x2, y1);
              rightTopPath.lineTo(x2, y1 + cornerRadius);
              RectF rightTopArc = new RectF(x2 - 2 * cornerRadius, y1, x2, y1 + 2 * cornerRadius);
              rightTopPath.arcTo(rightTopArc, 0f, -90f, false);
              rightTopPath.close();
              canvas.drawPath(rightTopPath, paint);
            }
            if (hasBottom && hasRight) {
              // 右下角
              Path rightBottomPath = new Path();
              rightBottomPath.moveTo(x2, y2 - cornerRadius);
              rightBottomPath.lineTo(x2, y2);
              rightBottomPath.lineTo(x2 - cornerRadius, y2);
              RectF rightBottomArc = new RectF(x2 - 2 * cornerRadius, y2 - 2 * cornerRadius, x2, y2);
              rightBottomPath.arcTo(rightBottomArc, 90f, -90f, false);
              rightBottomPath.close();
              canvas.drawPath(rightBottomPath, paint);
            }
            if (hasBottom && hasLeft) {
              // 左下角
              Path leftBottomPath = new Path();
              leftBottomPath.moveTo(x1 + cornerRadius, y2);
              leftBottomPath.lineTo(x1, y2);
              leftBottomPath.lineTo(x1, y2 - cornerRadius);
              RectF leftBottomArc = new RectF(x1, y2 - 2 * cornerRadius, x1 + 2 * cornerRadius, y2);
              leftBottomPath.arcTo(leftBottomArc, 180f, -90f, false);
              leftBottomPath.close();
              canvas.drawPath(leftBottomPath, paint);
            }
          }
        }
      }
      return bitmap;
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * 根据传入的文本生成星形二维码 Bitmap，三个定位点区域画成方块
   */
  public static Bitmap drawStarQrCode(String content, int w, int n, int color, int colorEnd) {
    try {
      // At least three points are needed for a closed star.
      n = Math.max(3, n);
      Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
      hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
      hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
      hints.put(EncodeHintType.MARGIN, 0);
      BitMatrix bitMatrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, w, w, hints);
      Rect rect = new Rect();
      int min = findModuleSize(bitMatrix, rect);
      int width = bitMatrix.getWidth();
      int height = bitMatrix.getHeight();
      Paint paint = new Paint();
      if (color != Color.WHITE && colorEnd == Color.WHITE) {
        paint.setColor(color);
      } else {
        Shader shader = new LinearGradient(0, 0, 0, height,
            color, colorEnd, Shader.TileMode.MIRROR);
        paint.setShader(shader);
      }
      paint.setStyle(Paint.Style.FILL);
      paint.setAntiAlias(true);
      int half = min / 2;
      // Inner vertices sit at a quarter of the module size from the centre, and outer ones at
      // half. Example: min 8 gives radii 4 and 2.
      int half2 = min / 4;
      int x0 = rect.left + half;
      int y0 = rect.top + half;
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      double every = Math.PI * 2 / n;
      Canvas canvas = new Canvas(bitmap);
      int p = min * 7;
      for (int x = x0; x <= rect.right; x += min) {
        for (int y = y0; y <= rect.bottom; y += min) {
          if (!bitMatrix.get(x, y)) {
            continue;
          }
          if (x <= rect.left + p && y <= rect.top + p
              || x >= rect.right - p && y <= rect.top + p
              || x <= rect.left + p && y >= rect.bottom - p) {
            // 左上、右上、左下
            canvas.drawRect(x - half, y - half, x - half + min, y - half + min, paint);
            continue;
          }
          // 外顶点半径为 half，内顶点半径为 half2
          Path path = new Path();
          // The path alternates outer and inner vertices. Each inner one follows its outer vertex
          // at a fixed +π/4 offset, which falls midway only when n is 4. Example: half2 2 puts the
          // first inner vertex at (x+1, y-1) after the int casts.
          path.moveTo(x, y - half);
          path.lineTo((int) (x + half2 * Math.cos(-Math.PI / 4)),
              (int) (y + half2 * Math.sin(-Math.PI / 4)));
          for (int i = 1; i < n; i++) {
            path.lineTo((int) (x + half * Math.cos(every * i - Math.PI / 2)),
                (int) (y + half * Math.sin(every * i - Math.PI / 2)));
            path.lineTo(
                (int) (x + half2 * Math.cos(every * i - Math.PI / 4)),
                (int) (y + half2 * Math.sin(every * i - Math.PI / 4)));
          }
          path.close();
          canvas.drawPath(path, paint);
        }
      }
      return bitmap;
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * 智能识别点阵尺寸并返回最小的一个点占多少像素，同时将点阵边界写入 rect
   */
  public static int findModuleSize(BitMatrix bitMatrix, Rect rect) {
    int width = bitMatrix.getWidth();
    int height = bitMatrix.getHeight();
    int left = 0;
    int top = 0;
    int right = 0;
    int bottom = 0;
    // The first dark pixel in row-major order is the top-left corner of the top-left finder
    // pattern. It supplies both left and top.
    for (int y = 0; y < height; y++) {
      boolean found = false;
      for (int x = 0; x < width; x++) {
        if (bitMatrix.get(x, y)) {
          left = x;
          top = y;
          found = true;
          break;
        }
      }
      if (found) {
        break;
      }
    }
    // Scanning row top from the right finds the last dark pixel of the top-right finder, which
    // marks the symbol's right edge.
    for (int x = width - 1; x >= 0; x--) {
      if (bitMatrix.get(x, top)) {
        right = x;
        break;
      }
    }
    // Scanning column left from the bottom likewise finds the bottom edge through the bottom-left
    // finder.
    for (int y = height - 1; y >= 0; y--) {
      if (bitMatrix.get(left, y)) {
        bottom = y;
        break;
      }
    }
    // An all-light matrix leaves every bound at 0 and returns 1.
    int min = 1;
    // A finder's outer ring is one module thick, so the dark run along the diagonal from its
    // corner is exactly one module long. Example: with 4-pixel modules, (left+4, top+4) is light
    // and the loop ends with min 4.
    while (left + min <= right && top + min <= bottom && bitMatrix.get(left + min, top + min)) {
      min++;
    }
    rect.left = left;
    rect.top = top;
    rect.right = right;
    rect.bottom = bottom;
    return min;
  }

  /**
   * Draws newBitmap into the centre of cv, modifying cv itself and returning that same object. If
   * drawing fails, including when cv cannot back a Canvas, cv comes back unchanged.
   */
  public static Bitmap overlayCenterBitmap(Bitmap cv, Bitmap newBitmap, float scale) {
    try {
      Canvas canvas = new Canvas(cv);
      int cvw = cv.getWidth();
      int cvh = cv.getHeight();
      int lw = newBitmap.getWidth();
      int lh = newBitmap.getHeight();
      Rect rect = new Rect();
      rect.left = 0;
      rect.top = 0;
      rect.right = lw;
      rect.bottom = lh;
      // The target box is scale times each dimension of cv. newBitmap is stretched to that box
      // whatever its own aspect ratio.
      float rw = cvw * scale;
      float rh = cvh * scale;
      RectF rectF = new RectF();
      // Centring example: a 400×400 cv with scale 0.2 gives an 80×80 box from 160 to 240 on both
      // axes.
      rectF.left = (cvw - rw) / 2f;
      rectF.top = (cvh - rh) / 2f;
      rectF.right = rectF.left + rw;
      rectF.bottom = rectF.top + rh;
      // The source rect covers all of newBitmap, so the whole image is scaled into the box.
      canvas.drawBitmap(newBitmap, rect, rectF, new Paint());
    } catch (Exception e) {
    }
    return cv;
  }
}
