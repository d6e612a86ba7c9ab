#!/usr/bin/env bash
# Makes the R classes and target/app.apk from src/main/res and the unpacked AARs' res with Debian's
# aapt (v1), and writes Robolectric's test_config.properties. Run by Maven in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar-res" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aar-res" "$T/generated-sources/r" "$T/generated-test-resources/com/android/tools"
[ -f "$T/aar-files/.jetified" ] || {
  java -cp "$T/aar-files/asm.jar:$T/aar-files/asm-commons.jar" tools/Jetify.java "$T/aar-files/arouter-compiler.jar"
  touch "$T/aar-files/.jetified"
}
for f in "$T"/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  [ -d "$T/aar/$n" ] && continue
  unzip -qo "$f" -d "$T/aar/$n"
  # libraries built on the support library get their references moved to AndroidX
  case "$n" in arouter-api|refresh-*)
    java -cp "$T/aar-files/asm.jar:$T/aar-files/asm-commons.jar" tools/Jetify.java "$T/aar/$n/classes.jar";;
  esac
done
args=() pkgs="com.fenlador.lib.common:com.fenlador.lib.tts:com.fenlador.lib.tools:com.fenlador.lib.account:com.fenlador.uikit"
for d in "$T"/aar/*/; do
  n=$(basename "$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  cp -r "$d/res" "$T/aar-res/$n"
  # aapt v1 wants <item type="id">, no format on framework attrs, and no forward @id references
  find "$T/aar-res/$n" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$T/aar-res/$n" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  args+=(-S "$T/aar-res/$n")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  pkgs="$pkgs:$p"
done
echo "$pkgs" > "$T/aar-pkgs.txt"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$pkgs" \
  -J "$T/generated-sources/r" -F "$T/app.apk"
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/app.apk
android_custom_package=com.fenlador.qingxiu
P
# Maven puts no AAR on a class path: their classes (and bundled jars) go into the output folders,
# which are on the compile and test class paths.
mkdir -p "$T/classes" "$T/test-classes"
for d in "$T"/aar/*/; do
  out="$T/classes"; [ "$(basename "$d")" = monitor ] && out="$T/test-classes"
  for j in "$d"classes.jar "$d"libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qqo "$j" -d "$out"
  done
done
