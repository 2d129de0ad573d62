#!/usr/bin/env python3
"""Makes the placeholder art and sounds (no fetched or drawn art). Needs cwebp (Debian: webp).

  src/main/assets/brand/covered/<b_id>.webp  logo before it is guessed: one solid shape, own colour
  src/main/assets/brand/<b_id>.webp          the same logo once guessed: the shape on a tint of it
  src/main/assets/question.png               200 x 200 white disc on the quiz's indigo, cut into 4 parts
  src/main/res/drawable-xhdpi/ic_coins.png   24 dp gold disc (coins, shown by the dialogs and coin views)
  src/main/res/drawable-xhdpi/ic_google_play.png  24 dp green triangle, pointing right (other-apps icons, sign-in)
  src/main/res/raw/{click,right,wrong,coins,notification}.wav   short sine beeps, 8 kHz mono
Run from the project root after tools/make-brands-db.py: python3 tools/make-placeholder-media.py
"""
import colorsys
import math
import os
import struct
import subprocess
import tempfile
import wave
import zlib

ASSETS = os.path.join("src", "main", "assets")
RAW = os.path.join("src", "main", "res", "raw")
DRAWABLE = os.path.join("src", "main", "res", "drawable-xhdpi")
BRANDS = 20
SIZE = 128


def png(path, w, h, pixel):
    """pixel(x, y) -> (r, g, b, a); writes an 8-bit RGBA PNG."""
    raw = b"".join(b"\0" + b"".join(bytes(pixel(x, y)) for x in range(w)) for y in range(h))

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))

    with open(path, "wb") as f:
        f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0))
                + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))


def inside(shape, x, y):
    c, r = SIZE / 2, SIZE * 0.36
    dx, dy = x + 0.5 - c, y + 0.5 - c
    if shape == 0:
        return dx * dx + dy * dy <= r * r                    # disc
    if shape == 1:
        return abs(dx) <= r * 0.9 and abs(dy) <= r * 0.9      # square
    if shape == 2:
        return abs(dx) + abs(dy) <= r * 1.2                   # diamond
    return -r <= dy <= r and abs(dx) <= (dy + r) / 2          # triangle, point up


def logo(path, n, covered):
    rgb = tuple(round(v * 255) for v in colorsys.hsv_to_rgb((n * 0.381966) % 1.0, 0.75, 0.85))
    back = (255, 255, 255) if covered else tuple(round(255 - (255 - v) * 0.2) for v in rgb)
    shape = n % 4
    with tempfile.NamedTemporaryFile(suffix=".png") as tmp:
        png(tmp.name, SIZE, SIZE, lambda x, y: (rgb if inside(shape, x, y) else back) + (255,))
        subprocess.run(["cwebp", "-quiet", "-lossless", "-z", "9", tmp.name, "-o", path], check=True)


def beep(path, freq, seconds):
    rate = 8000
    count = int(rate * seconds)
    fade = rate // 200
    with wave.open(path, "wb") as w:
        w.setnchannels(1)
        w.setsampwidth(2)
        w.setframerate(rate)
        frames = bytearray()
        for i in range(count):
            gain = min(1.0, i / fade, (count - 1 - i) / fade)
            frames += struct.pack("<h", int(12000 * gain * math.sin(2 * math.pi * freq * i / rate)))
        w.writeframes(bytes(frames))


def main():
    os.makedirs(os.path.join(ASSETS, "brand", "covered"), exist_ok=True)
    os.makedirs(RAW, exist_ok=True)
    for n in range(1, BRANDS + 1):
        logo(os.path.join(ASSETS, "brand", "covered", f"{n}.webp"), n, True)
        logo(os.path.join(ASSETS, "brand", f"{n}.webp"), n, False)
    png(os.path.join(ASSETS, "question.png"), 200, 200,
        lambda x, y: (255, 255, 255, 255) if (x - 99.5) ** 2 + (y - 99.5) ** 2 <= 80 ** 2 else (71, 63, 180, 255))
    os.makedirs(DRAWABLE, exist_ok=True)
    clear = (0, 0, 0, 0)
    png(os.path.join(DRAWABLE, "ic_coins.png"), 48, 48,
        lambda x, y: (255, 193, 7, 255) if (x - 23.5) ** 2 + (y - 23.5) ** 2 <= 22 ** 2 else clear)
    png(os.path.join(DRAWABLE, "ic_google_play.png"), 48, 48,
        lambda x, y: (0, 200, 83, 255) if 6 <= x <= 42 and abs(y - 23.5) <= (42 - x) * 0.6 else clear)
    for name, freq, seconds in [("click", 1000, 0.05), ("right", 880, 0.15), ("wrong", 220, 0.2),
                                ("coins", 1320, 0.1), ("notification", 660, 0.15)]:
        beep(os.path.join(RAW, name + ".wav"), freq, seconds)


if __name__ == "__main__":
    main()
