#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go into
# target/classes, their res/ is linked by Debian's aapt with the app's own into R
# (target/generated-sources/r) and target/resources.ap_. Writes the test_config.properties
# with which Robolectric finds the app's manifest and resources.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
mkdir -p "$t/classes" "$t/aar" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res_args=()
stub_res=()
[ -d "$base/stubs/res" ] && stub_res=(-S "$base/stubs/res")
pkgs="net.xinhuamm.feigeyuxin:com.luck.picture.lib:com.xinhuamm.xinhuasdk"
for aar in "$t"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$t/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then (cd "$t/classes" && unzip -q -o "$jar" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]); fi
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    pkgs="$pkgs:$pkg"
  fi
done
# AARs that only the tests use (Robolectric's androidx.test): classes into target/test-classes.
for aar in "$t"/test-aars/*.aar; do
  [ -f "$aar" ] && [ ! -f "$t/aars/$(basename "$aar")" ] || continue
  dir="$t/test-aar/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" "$t/test-classes"; unzip -q -o "$aar" -d "$dir"
    (cd "$t/test-classes" && unzip -q -o "$dir/classes.jar" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ])
  fi
done
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${stub_res[@]}" "${res_args[@]}" \
  -A "$base/src/main/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$pkgs"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.obdedex.tsportapp
PROPS
