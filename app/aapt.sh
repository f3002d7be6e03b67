#!/bin/sh
# Usage: aapt.sh <aar-unpack-dir> <src-main-dir> <target-dir> <framework-res.apk>
# Makes <target>/generated-sources/r/**/R.java (the app package and every AAR package) and <target>/resources.apk
# (with the app's assets)
set -eu
AARS=$1; MAIN=$2; OUT=$3; FRAMEWORK=$4
RES_ARGS="-S $MAIN/res"
PKGS=""
STAGE="$OUT/aar-res"
rm -rf "$STAGE"; mkdir -p "$STAGE"
for d in "$AARS"/*/; do
  d=${d%/}
  if [ -d "$d/res" ]; then
    # aapt (v1) can't read some aapt2-era syntax of AAR res: <id name=.../> becomes <item type="id" .../>,
    # android:lStar (API 31, unknown to Debian's API 29 framework-res) goes, a format given again to an
    # android: attr goes, each <macro> is put in place of its @macro/ references
    # too; res for API 30 and up (which names framework res that API 29 lacks) is left out, and a layout's
    # @id/ reference to an id that it defines further down becomes @+id/
    n=$(basename "$d"); cp -R "$d/res" "$STAGE/$n"
    find "$STAGE/$n" -maxdepth 1 -type d -name '*-v3[0-9]*' -exec rm -rf {} +
    find "$STAGE/$n" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
    find "$STAGE/$n" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' \
      -e '/name="android:lStar"/d' {} +
    MACROS=$(grep -rhs '<macro name=' "$STAGE/$n" | sed 's#.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*#s|@macro/\1<|\2<|g;s|@macro/\1"|\2"|g#') || true
    if [ -n "$MACROS" ]; then
      printf '%s\n' "$MACROS" > "$STAGE/$n.sed"
      find "$STAGE/$n" -name '*.xml' -exec sed -i -f "$STAGE/$n.sed" -e '/<macro name=/d' {} +
    fi
    RES_ARGS="$RES_ARGS -S $STAGE/$n"
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    if [ -n "$p" ]; then PKGS="${PKGS:+$PKGS:}$p"; fi
  fi
done
rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MAIN/AndroidManifest.xml" $RES_ARGS -A "$MAIN/assets" \
  -I "$FRAMEWORK" \
  -J "$OUT/generated-sources/r" --extra-packages "$PKGS" \
  -F "$OUT/resources.apk"
# androidx.core reads ColorStateListItem's android:lStar, dropped above: it is put back in the R classes
# (android:lStar is 0x01010647 from API 31 on; the arrays stay sorted)
find "$OUT/generated-sources/r" -name R.java -exec grep -l 'int ColorStateListItem_lStar = 3;' {} + | xargs -r sed -i \
  -e '/int\[\] ColorStateListItem = {/{n;s/0x0101031f, /0x0101031f, 0x01010647, /}' \
  -e 's/int ColorStateListItem_alpha = 2;/int ColorStateListItem_alpha = 3;/' \
  -e 's/int ColorStateListItem_lStar = 3;/int ColorStateListItem_lStar = 4; public static final int ColorStateListItem_android_lStar = 2;/'
