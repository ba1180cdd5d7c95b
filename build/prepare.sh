#!/usr/bin/env bash
# Run by Maven (generate-sources). Unpacks the AAR libraries onto the class paths, makes R and the
# resource APK with Debian's aapt, and tells Robolectric where the app's manifest and resources are.
#   $1 = target directory, $2 = framework-res.apk to link against
set -euo pipefail
target="$1"; framework="$2"
root="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"; mkdir -p "$aars" "$target/classes" "$target/test-classes/com/android/tools"

# unpack AAR: its classes and bundled jars go into the given class folder
unpack() {
  local aar="$1" dest="$2" dir="$aars/$(basename "$1" .aar)"
  if [ ! -d "$dir" ]; then
    unzip -qo "$aar" -d "$dir"
    # aapt 1 rejects two constructs that the libraries' values use
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:([^"]*)"|<attr name="android:\1"|g' \
      -e 's|<attr name="android:lStar"\s*/>||g' {} + 2>/dev/null || true
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
  echo "$dir"
}

main_list=$(tr ':' '\n' < "$target/aars-main.txt" | grep -v '^$' || true)
test_list=$(tr ':' '\n' < "$target/aars-test.txt" | grep -v '^$' || true)
res_args=(); packages=(); assets="$target/merged-assets"
rm -rf "$assets"; mkdir -p "$assets"
[ -d "$root/src/main/assets" ] && cp -r "$root/src/main/assets/." "$assets/"
for aar in $main_list; do
  dir=$(unpack "$aar" "$target/classes")
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -rn "$dir/assets/." "$assets/"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
for aar in $test_list; do
  grep -qxF "$aar" <<< "$main_list" || unpack "$aar" "$target/test-classes" > /dev/null
done

mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" -A "$assets" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$extra"

# API 29's framework has no android:lStar, so its styleable index is gone: core reads the app's lStar there
for r in $(grep -rl 'int ColorStateListItem_lStar' "$target/generated-sources/r"); do
  sed -i -E 's/(int ColorStateListItem_lStar *= *([0-9]+);)/\1 public static final int ColorStateListItem_android_lStar = \2;/' "$r"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$assets
android_custom_package=com.nornedex.notificationtool.cp
EOF
