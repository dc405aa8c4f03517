#!/usr/bin/env bash
# Build step, run by Maven in generate-sources after the AARs are copied into target/aar-files:
# 1. unpacks them into target/aar and puts the classes of every AAR on the class path (target/classes);
# 2. stages src/main/java less the files listed in excluded-sources.txt into target/staging;
# 3. makes R (app, com.example.fileexplorer, com.calvetec.browser.foss and each library package) and the resource apk with
#    Debian's aapt, and the test_config.properties through which Robolectric finds them.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t="$root/target"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools"

for f in "$t"/aar-files/*.aar; do
  d="$t/aar/$(basename "$f" .aar)"
  [ "$d" -nt "$f" ] || { rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
done

res_args=()
pkgs=(com.example.fileexplorer com.calvetec.browser.foss)
for d in "$t"/aar/*/; do
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$t/classes"; fi
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt v1 does not know the aapt2-only <id name="x"/> tag.
    { grep -rl '<id name=' "$d/res" || true; } | xargs -r sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g'
    res_args+=(-S "$d/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done

rm -rf "$t/staging"
mkdir -p "$t/staging"
cp -r "$root/src/main/java/." "$t/staging/"
grep -v -e '^#' -e '^[[:space:]]*$' "$root/excluded-sources.txt" | while read -r p; do
  rm -rf "$t/staging/$p"
done

gen="$t/generated-sources/r"
rm -rf "$gen"
mkdir -p "$gen"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.calvetec.browser
PROPS
